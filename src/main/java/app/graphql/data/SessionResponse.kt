package app.graphql.data

import app.graphql.model.Infos

data class SessionResponse(val infos: Infos)
