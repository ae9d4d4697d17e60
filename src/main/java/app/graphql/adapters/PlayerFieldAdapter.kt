/*
 * Converts the object containing the "ngpPlayer" key to and from PlayerField. The nested player
 * object is delegated to PlayerResultAdapter2 as a buffered, nullable object adapter.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.Player4
import models.PlayerField

object PlayerFieldAdapter : Adapter<PlayerField> {
    private val RESPONSE_NAMES = listOf("ngpPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerField {
        var player: Player4? = null

        // Loops until selectName returns -1 at the object's end, skipping other keys; a missing or
        // null "ngpPlayer" leaves player null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            player = PlayerResultAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }

        return PlayerField(
            player = player
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerField
    ) {
        // Only the key and value are written, so the surrounding object must already be open.
        writer.name(RESPONSE_NAMES[0])
        PlayerResultAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
    }
}
