/*
 * Pairs a GraphQL type name with a non-null AnyAction value.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class OnPress(
    val __typename: String,
    val anyAction: AnyAction
)
