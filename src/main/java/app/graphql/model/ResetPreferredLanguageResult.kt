/*
 * Reset outcome: a __typename, a nullable success (a PreferredLanguageHolder imported under an
 * alias) and a nullable error.
 */
package app.graphql.model

import app.graphql.models.ResetPreferredLanguageError
import yc.PreferredLanguageHolder as ResetPreferredLanguageSuccess

data class ResetPreferredLanguageResult(val __typename: String, val success: ResetPreferredLanguageSuccess?, val error: ResetPreferredLanguageError?)
