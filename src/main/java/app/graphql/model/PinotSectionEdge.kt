package app.graphql.model

data class PinotSectionEdge(val __typename: String, val edge: Any)
