/*
 * Query result data holding an optional PinotSectionEdge.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Query

data class PinotSectionEdgeByIdData(val pinotSectionEdge: PinotSectionEdge?) : Query.Data
