package app.catalog.model

/** The NGPLeaderboard_EntriesConnection fragment: one page of entries and its cursors. */
data class LeaderboardEntriesConnection(val edges: List<NodeWrapper>?, val pageInfo: PageInfo)

data class NodeWrapper(val node: NodeItem)

/** An edge's node; its fields are those of the NGPLeaderboard_Entry it is. */
data class NodeItem(val typename: String, val entry: LeaderboardEntry)

data class LeaderboardEntry(val rank: Int, val score: Long, val value: Any, val player: EntryPlayer)

/** The entry's player; node holds the NGPPlayer fields. */
data class EntryPlayer(val typename: String, val node: EntryPlayerNode)

data class EntryPlayerNode(val id: String, val identity: EntryIdentity?)

data class EntryIdentity(val handle: EntryHandle?)

data class EntryHandle(val value: String)
