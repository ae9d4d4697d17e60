package app.graphql.data

data class NamedEntry(val typename: String, val entries: Any)
