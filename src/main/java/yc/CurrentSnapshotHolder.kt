package yc

data class CurrentSnapshotHolder(val currentSnapshot: SnapshotRef?)
