/*
 * Pairs a nullable item type with a nullable title string.
 */
package models

import app.graphql.types.ItemType

data class AppInfo(val type: ItemType?, val title: String?)
