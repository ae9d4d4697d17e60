/*
 * Pairs a non-null cursor string with a node that may be null.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Edge(
    val cursor: String,
    val node: Node?
)
