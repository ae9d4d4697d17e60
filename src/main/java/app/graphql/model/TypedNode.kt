package app.graphql.model

data class TypedNode(val typename: String, val entries: Any)
