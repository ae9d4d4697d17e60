/*
 * Maps a logout success object to LogoutSuccess and back, keeping the required __typename
 * alongside an optional message.
 */
package app.graphql.adapters

import app.graphql.model.LogoutSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LogoutSuccessAdapter : Adapter<LogoutSuccess> {
    private val RESPONSE_NAMES = listOf("__typename", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutSuccess {
        var __typename: String? = null
        var message: String? = null
        while (true) {
            // __typename and message may arrive in either order, and the index tells which one was
            // read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws at !!, while a missing message is allowed and stays null.
        return LogoutSuccess(__typename = __typename!!, message = message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutSuccess) {
        writer.name("__typename")
        // __typename is written first, in the same order as RESPONSE_NAMES.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
