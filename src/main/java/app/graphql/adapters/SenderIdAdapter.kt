/*
 * Reads and writes a flat object whose only field is the nullable "senderId" string, wrapped in
 * SenderId.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.SenderId

object SenderIdAdapter : Adapter<SenderId> {
    private val RESPONSE_NAMES = listOf("senderId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SenderId {
        var senderId: String? = null

        // selectName skips other keys and returns -1 at the object's end; when "senderId" is
        // absent or null, senderId stays null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        return SenderId(
            senderId = senderId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SenderId) {
        // A null senderId is written as an explicit JSON null rather than left out.
        writer.name(RESPONSE_NAMES[0])
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }

}
