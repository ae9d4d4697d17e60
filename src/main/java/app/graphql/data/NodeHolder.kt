package app.graphql.data

data class NodeHolder(val typename: String, val connection: Any)
