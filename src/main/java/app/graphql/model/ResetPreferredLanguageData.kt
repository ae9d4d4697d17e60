/*
 * Mutation result data holding an optional ResetPreferredLanguageResult outcome.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Mutation

data class ResetPreferredLanguageData(val resetPreferredLanguage: ResetPreferredLanguageResult?) : Mutation.Data
