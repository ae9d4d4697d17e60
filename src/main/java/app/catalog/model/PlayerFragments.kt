/*
 * Reads and writes the NGPPlayer fragments in this file: the player's id, public identity and
 * profile icon, its social evidence list, and the viewer's block of the player. Each adapter reads
 * from inside the object its caller opened, and nested objects go through obj(), with profileIcon
 * buffered by obj(true). Required fields end in !!, so a missing one throws NullPointerException,
 * while nullable fields stay null when absent. The item and block adapters are private and are
 * reached only through ProfileAdapter and ViewerAdapter.
 */
package app.catalog.model

import app.graphql.adapters.HandleRefAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The NGPPlayer name and avatar fragments (PlayerName/PlayerAvatarSelections): id, publicIdentity, profileIcon. */
object PlayerAdapter : Adapter<PlayerFields> {
    /**
     * The indexes in this list are the when branches below, so reordering it means renumbering
     * them.
     */
    private val RESPONSE_NAMES = listOf("id", "publicIdentity", "profileIcon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields {
        var id: String? = null
        var publicIdentity: PublicIdentity? = null
        var profileIcon: ProfileIcon? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> publicIdentity = HandleRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The profileIcon object is buffered with obj(true) before ProfileIconAdapter
                // reads it, and nullable() turns a JSON null into null.
                2 -> profileIcon = ProfileIconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required; publicIdentity and profileIcon are null when missing.
        return PlayerFields(id!!, publicIdentity, profileIcon)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("publicIdentity")
        HandleRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
        writer.name("profileIcon")
        ProfileIconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileIcon)
    }
}

/** One item of socialEvidence (SocialEvidenceSelections); the type is kept as its raw enum name. */
data class SocialEvidence(val type: String)

/**
 * socialEvidence is never null here. An empty JSON array gives an empty list.
 */
data class SocialEvidenceFields(val socialEvidence: List<SocialEvidence>) : Fragment.Data

/** The viewer's block of this player (BlockSelections): raw status name and the optional createdAt. */
data class PlayerBlock(val status: String, val createdAt: Any?)

/**
 * block is never null here, so a player response without a block object fails in ViewerAdapter
 * instead of giving an empty block.
 */
data class BlockFields(val block: PlayerBlock) : Fragment.Data

/** The SocialEvidence fragment of NGPPlayer. */
object ProfileAdapter : Adapter<SocialEvidenceFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields {
        var items: List<SocialEvidence>? = null
        // list() reads each array element through obj(). Neither the list nor its items are
        // wrapped in nullable(), so every element must be an object.
        while (reader.selectName(listOf("socialEvidence")) == 0) items = ItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
        // A response without socialEvidence throws NullPointerException.
        return SocialEvidenceFields(items!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields) {
        writer.name("socialEvidence")
        ItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.socialEvidence)
    }

    private object ItemAdapter : Adapter<SocialEvidence> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidence {
            var type: String? = null
            while (reader.selectName(listOf("type")) == 0) type = StringAdapter.fromJson(reader, customScalarAdapters)
            // A social evidence item without type throws NullPointerException.
            return SocialEvidence(type!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidence) {
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }
}

/** The Block fragment of NGPPlayer: how the viewer blocks this player. */
object ViewerAdapter : Adapter<BlockFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockFields {
        var block: PlayerBlock? = null
        // block goes through obj() without nullable(), so it must be a JSON object.
        while (reader.selectName(listOf("block")) == 0) block = BlockAdapter.obj().fromJson(reader, customScalarAdapters)
        return BlockFields(block!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockFields) {
        writer.name("block")
        BlockAdapter.obj().toJson(writer, customScalarAdapters, value.block)
    }

    private object BlockAdapter : Adapter<PlayerBlock> {
        /**
         * The two indexes in this list are the when branches below.
         */
        private val RESPONSE_NAMES = listOf("status", "createdAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlock {
            var status: String? = null
            var createdAt: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
                    // createdAt may be any JSON value or null, and it is kept as
                    // NullableAnyAdapter returns it, without conversion.
                    1 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // status is required; createdAt stays null if absent.
            return PlayerBlock(status!!, createdAt)
        }

        /**
         * Both names are always written, so a missing createdAt comes back as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBlock) {
            writer.name("status")
            StringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("createdAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        }
    }
}
