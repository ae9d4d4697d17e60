/*
 * Pairs a __typename with a non-null ConnectionEdge.
 */
package app.graphql.model

import app.catalog.model.ConnectionEdge

data class PinotSectionEdge(val __typename: String, val edge: ConnectionEdge)
