/*
 * Maps a JSON object with one optional boolean, `isSuccess`, to IsSuccessData and back.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.IsSuccessData

/**
 * Reads and writes [IsSuccessData] as JSON.
 */
object IsSuccessAdapter : Adapter<IsSuccessData> {
    private val RESPONSE_NAMES = listOf("isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsSuccessData {
        var isSuccess: Boolean? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable adapter accepts a JSON null, and a missing key also leaves
                // isSuccess null. No field here is required, so an empty object reads without
                // error.
                0 -> isSuccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return IsSuccessData(
            isSuccess = isSuccess
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsSuccessData) {
        writer.name("isSuccess")
        // A null isSuccess is still written, as the key with a JSON null value.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
}
