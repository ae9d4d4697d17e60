package app.graphql.models

import app.graphql.data.CarouselSection

data class PinotSectionByCursorQuery(val pinotSectionByCursor: CarouselSection?)
