/*
 * Deletion success holding the slot client id and its last snapshot id.
 */
package app.graphql.models

data class DeleteSlotSuccess(val slotClientId: String, val lastSnapshotId: String)
