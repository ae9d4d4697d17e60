/*
 * Holds a typename and the nullable GamesPageSection that carries the section list.
 */
package models

data class DefaultGamesPage(val __typename: String, val gamesPageSection: GamesPageSection?)
