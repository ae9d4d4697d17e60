/*
 * Holds a slot client id with its non-null current snapshot IdValue.
 */
package app.graphql.model

import yc.IdValue

data class SnapshotSlot(val slotClientId: String, val currentSnapshot: IdValue)
