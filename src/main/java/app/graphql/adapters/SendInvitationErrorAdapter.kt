/*
 * Converts SendInvitationError, which holds one optional description, to and from a JSON object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import model.SendInvitationError

object SendInvitationErrorAdapter : Adapter<SendInvitationError> {
    private val RESPONSE_NAMES = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationError {
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null and an absent description both end as null. Any selectName result other
                // than 0 ends the loop.
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SendInvitationError(description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendInvitationError) {
        writer.name("description")
        // description is written even when null, as an explicit JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
