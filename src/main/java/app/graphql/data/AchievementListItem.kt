/*
 * Pairs a type name with a non-null AchievementOwnerRecord node; it has no behavior.
 */
package app.graphql.data

data class AchievementListItem(val typename: String, val node: app.catalog.model.AchievementOwnerRecord)
