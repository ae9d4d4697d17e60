package app.graphql.model

data class SnapshotSlot(val slotClientId: String, val currentSnapshot: Snapshot)
