/*
 * Success payload holding the non-null achievement name.
 */
package app.graphql.models

data class MarkAsReadSuccess(val achievementName: String)
