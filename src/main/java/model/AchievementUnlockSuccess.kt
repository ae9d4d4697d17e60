/*
 * Holds three nullable flags and a nullable list of strings.
 */
package model

data class AchievementUnlockSuccess(val enabled: Boolean?, val visible: Boolean?, val active: Boolean?, val items: List<String>?)
