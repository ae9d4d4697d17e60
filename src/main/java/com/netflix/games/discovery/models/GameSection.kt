package com.netflix.games.discovery.models

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Used to group games together, can contain a headline
 * or in its simplest form can just be a regular row of games.
 */
data class GameSection(
    /** This section's cursor ID */
    val sectionCursor: String,
    /** An optional section treatment */
    val sectionTreatment: MultiHeadlineSectionTreatment?,
    /** This section's display string */
    val displayString: String?,
    /** The games to show in this section */
    val gameList: List<GraphQLGame>,
    /** The total number of games for this section */
    val totalCount: Int,
    /** If this section has another page of games */
    val hasNextPage: Boolean,
    /** This section's next paging cursor */
    val endCursor: String?,
) {
    /**
     * Computed once at construction from the list it was given.
     */
    val hasGames: Boolean = gameList.isNotEmpty()

    /**
     * All fields are nullable, so any part of the treatment may be absent.
     */
    @StabilityInferred(parameters = 1)
    data class MultiHeadlineSectionTreatment(
        val bannerUrl: String?,
        val headline: String?,
        val subHeadline: String?,
    )
}
