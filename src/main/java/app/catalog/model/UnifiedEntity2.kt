package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * onGame and subGameInfo are nullable and both take part in data class equality.
 */
@StabilityInferred(parameters = 0)
data class UnifiedEntity2(
    val __typename: String,
    val onGame: OnGame?,
    val subGameInfo: SubGameInfo?
) {
    // The string form uses the schema's type name.
    override fun toString(): String {
        return "UnifiedEntity(__typename=${__typename}, onGame=${onGame}, subGameInfo=${subGameInfo})"
    }
}
