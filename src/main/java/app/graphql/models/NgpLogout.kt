package app.graphql.models

import app.graphql.model.LogoutResult

data class NgpLogout(val ngpLogout: LogoutResult?)
