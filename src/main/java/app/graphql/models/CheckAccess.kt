package app.graphql.models

import app.graphql.model.AccessResult

data class CheckAccess(val accessResult: AccessResult?)
