/*
 * Maps an object holding one optional receiverId string to and from ReceiverId.
 */
package app.graphql.adapters

import app.graphql.data.ReceiverId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for ReceiverId; `receiverId` may be null.
 */
internal object ReceiverIdAdapter : Adapter<ReceiverId> {

    private val FIELD_NAMES = listOf("receiverId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiverId {
        var receiverId: String? = null

        // An absent receiverId and a JSON null both leave it null. Any selectName result other
        // than 0 ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> receiverId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ReceiverId(receiverId = receiverId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceiverId) {
        // The name is always written, so a null receiverId becomes an explicit JSON null.
        writer.name("receiverId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
    }
}
