/*
 * Reads a received invitation object into InvitationData and writes it back. createdAt is kept as
 * an untyped JSON value, and sender is decoded as a nested object by ProfileDetailsAdapter.
 */
package app.graphql.adapters

import app.graphql.data.RecommendedPlayer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** A received friendship invitation: when it was sent and its sender (the NGPPlayer fragment group). */
data class InvitationData(val createdAt: Any, val sender: RecommendedPlayer)

object InvitationAdapter : Adapter<InvitationData> {
    private val RESPONSE_NAMES = listOf("createdAt", "sender")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvitationData {
        var createdAt: Any? = null
        var sender: RecommendedPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter keeps whatever JSON value createdAt holds, such as a string, number,
                // map or list, without interpreting it.
                0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the sender object, so it can be rewound and reread while it is
                // decoded.
                1 -> sender = ProfileDetailsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a missing one makes !! throw before InvitationData is
        // built.
        return InvitationData(createdAt!!, sender!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvitationData) {
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("sender")
        ProfileDetailsAdapter.obj(true).toJson(writer, customScalarAdapters, value.sender)
    }
}
