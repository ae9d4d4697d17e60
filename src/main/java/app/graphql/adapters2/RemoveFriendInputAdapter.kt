/*
 * Writes an NgpFriendshipRemoveFriendInput as its single playerId field, and reading throws.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.NgpFriendshipRemoveFriendInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object RemoveFriendInputAdapter : Adapter<NgpFriendshipRemoveFriendInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRemoveFriendInput {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    /**
     * Unlike the Optional fields elsewhere, playerId is written on every call with no presence
     * check. StringAdapter takes a non-null String, so the value is always a JSON string. Only the
     * name/value pair is written, so the caller must have opened the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipRemoveFriendInput) {
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
}
