package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Equality and hashing come from the data class; only toString is overridden.
 */
@StabilityInferred(parameters = 0)
data class PinotUiNode(
    val __typename: String,
    val pinotUIEntity: EntityData
) {
    // The string form uses the schema's type name.
    override fun toString(): String {
        return "Node(__typename=${__typename}, pinotUIEntity=${pinotUIEntity})"
    }
}
