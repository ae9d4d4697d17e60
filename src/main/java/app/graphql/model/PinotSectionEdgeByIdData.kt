package app.graphql.model

import app.graphql.models.TypedNodeValue
import com.apollographql.apollo3.api.Query

data class PinotSectionEdgeByIdData(val pinotSectionEdge: TypedNodeValue?) : Query.Data
