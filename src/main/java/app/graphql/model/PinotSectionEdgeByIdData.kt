package app.graphql.model

import app.graphql.models.TypedNodeValue

data class PinotSectionEdgeByIdData(val pinotSectionEdge: TypedNodeValue?)
