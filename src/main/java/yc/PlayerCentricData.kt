/*
 * A name with nullable player-centric entries, nested inside LeaderboardResult.
 */
package yc

import app.graphql.data.PlayerCentricEntries

data class PlayerCentricData(val name: String, val playerCentricEntries: PlayerCentricEntries?)
