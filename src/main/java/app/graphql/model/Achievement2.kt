/*
 * Holds an achievement name with an optional message string.
 */
package app.graphql.model

data class Achievement2(val achievementName: String, val message: String?)
