/*
 * Mutation result data wrapping a non-null NestedWrapper result.
 */
package app.graphql.models

import app.graphql.data.NestedWrapper
import com.apollographql.apollo3.api.Mutation

data class ReportPlayerData(val reportPlayer: NestedWrapper) : Mutation.Data
