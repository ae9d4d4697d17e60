/*
 * Converts RejectInvitationSuccess, which carries only an optional senderId, to and from a JSON
 * object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.RejectInvitationSuccess

object RejectInvitationSuccessAdapter : Adapter<RejectInvitationSuccess> {
    private val RESPONSE_NAMES = listOf("senderId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationSuccess {
        var senderId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null here. So senderId ends up null both
                // when the field is null and when it never appears, and the result cannot tell
                // these apart.
                0 -> senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RejectInvitationSuccess(senderId = senderId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectInvitationSuccess) {
        writer.name("senderId")
        // senderId is always written, as JSON null when the value is null, so a round trip turns
        // an absent field into an explicit null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
}
