/*
 * Holds an optional description string; PreferredLanguageResult uses it as its quiet payload.
 */
package app.graphql.model

data class DescriptionValue(val description: String?)
