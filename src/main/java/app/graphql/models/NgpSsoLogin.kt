package app.graphql.models

data class NgpSsoLogin(val responseMeta: ResponseMeta?)
