/*
 * Holds an achievement's name and an optional message, compared by value.
 */
package model

data class Achievement4(val achievementName: String, val message: String?)
