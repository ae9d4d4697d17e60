/*
 * Wraps a non-null basic image field together with its GraphQL type name.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Icon(
    val __typename: String,
    val basicImage: ImageField
)
