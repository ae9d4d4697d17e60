/*
 * Holds a required integer game id with a nullable title and artwork.
 */
package model

import yc.Artwork

data class GameHolder(val gameId: Int, val title: String?, val artwork: Artwork?)
