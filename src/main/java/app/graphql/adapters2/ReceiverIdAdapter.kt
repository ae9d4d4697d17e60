/*
 * Writes a ReceiverIdInput as its single receiverId field and cannot read one back, because
 * fromJson always throws.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.ReceiverIdInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReceiverIdAdapter : Adapter<ReceiverIdInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiverIdInput {
        throw AdapterErrors.unsupportedAdapterError(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
            detail = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceiverIdInput) {
        writer.name("receiverId")
        // receiverId is not wrapped in Optional, so the key is always written. StringAdapter is
        // the non-nullable string adapter, so the value goes out as a JSON string with no null
        // branch.
        StringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
    }
}
