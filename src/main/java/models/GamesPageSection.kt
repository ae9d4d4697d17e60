package models

import app.catalog.model.PinotSectionListPage

/** The PinotDefaultGamesSdkPage part of the games menu page: its section list. */
data class GamesPageSection(val discoveryPage: PinotSectionListPage)
