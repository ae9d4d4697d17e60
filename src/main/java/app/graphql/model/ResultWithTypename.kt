package app.graphql.model

data class ResultWithTypename(val typename: String, val typenameWrapper: Any)
