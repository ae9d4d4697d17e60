/*
 * Pairs a required slot client id with its current snapshot, typed PlayerProfile.
 */
package models

import app.graphql.model.PlayerProfile

data class Slot2(val slotClientId: String, val currentSnapshot: PlayerProfile)
