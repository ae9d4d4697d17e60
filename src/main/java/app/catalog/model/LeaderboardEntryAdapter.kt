/*
 * Converts leaderboard entries between JSON and LeaderboardEntry with Apollo's Adapter interface.
 * LeaderboardEntryAdapter reads rank, score, value and player. It buffers the player object and
 * hands it to EntryPlayerAdapter, which reads that one object twice: first for __typename, then,
 * after a rewind, for id and identity. The private adapters nested in EntryPlayerAdapter go down
 * through identity.handle.value. Each toJson writes its fields in the same order as its name list.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The NGPLeaderboard_Entry fields the leaderboard requests read: rank, score, value and the player's id and handle. */
object LeaderboardEntryAdapter : Adapter<LeaderboardEntry> {
    /**
     * The indexes in this list are the when branches below, so reordering it means renumbering
     * them.
     */
    private val RESPONSE_NAMES = listOf("rank", "score", "value", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
        var rank: Int? = null
        var score: Long? = null
        var value: Any? = null
        var player: EntryPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> score = LongAdapter.fromJson(reader, customScalarAdapters)
                2 -> value = AnyAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the player object. EntryPlayerAdapter needs that because it
                // rewinds to read the same object a second time.
                3 -> player = EntryPlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required. A missing one makes !! throw NullPointerException, so a
        // partial entry fails the whole parse instead of getting defaults.
        return LeaderboardEntry(rank!!, score!!, value!!, player!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("score")
        LongAdapter.toJson(writer, customScalarAdapters, value.score)
        writer.name("value")
        AnyAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("player")
        EntryPlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
}

/** __typename, then the NGPPlayer fields (id, identity.handle.value) read again from the same object. */
object EntryPlayerAdapter : Adapter<EntryPlayer> {
    /**
     * There are two name lists for the two passes over one object: the first pass looks only for
     * __typename, the second only for the node's fields.
     */
    private val RESPONSE_NAMES = listOf("__typename")
    private val NODE_NAMES = listOf("id", "identity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryPlayer {
        var typename: String? = null
        // The loop runs while the next matching name is __typename, and every other field is
        // skipped in this pass. For {"id":"p1","__typename":"NGPPlayer"}, id is skipped, the
        // typename is read, and the end of the object stops the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // check throws IllegalStateException before anything else is read if the object has no
        // __typename.
        check(typename != null) { "__typename was not found" }
        // This goes back to the object's first field, so the second pass also sees id and identity
        // when they came before __typename.
        reader.rewind()
        var id: String? = null
        var identity: EntryIdentity? = null
        while (true) {
            when (reader.selectName(NODE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // identity is optional: if it is absent or JSON null, it stays null.
                1 -> identity = IdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is required, so a player without it throws NullPointerException here.
        return EntryPlayer(typename, EntryPlayerNode(id!!, identity))
    }

    /**
     * Writes __typename and the node's fields flat in one object, which is the shape fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryPlayer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.node.id)
        writer.name("identity")
        IdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node.identity)
    }

    private object IdentityAdapter : Adapter<EntryIdentity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryIdentity {
            var handle: EntryHandle? = null
            // A missing or null handle gives EntryIdentity(null).
            while (reader.selectName(listOf("handle")) == 0) handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            return EntryIdentity(handle)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryIdentity) {
            writer.name("handle")
            HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    private object HandleAdapter : Adapter<EntryHandle> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryHandle {
            var value: String? = null
            while (reader.selectName(listOf("value")) == 0) value = StringAdapter.fromJson(reader, customScalarAdapters)
            // value is required: a handle object without it throws NullPointerException.
            return EntryHandle(value!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryHandle) {
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
