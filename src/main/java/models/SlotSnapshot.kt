/*
 * Pairs a required slot client id with its IdValue current snapshot.
 */
package models

import yc.IdValue

data class SlotSnapshot(val slotClientId: String, val currentSnapshot: IdValue)
