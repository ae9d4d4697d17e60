/*
 * Holds the required preferred language string for a game.
 */
package yc

data class PreferredLanguageHolder(val preferredLanguageForGame: String)
