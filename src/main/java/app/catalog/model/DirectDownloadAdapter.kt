/*
 * Converts the directDownload object between JSON and DirectDownload. It reads base64Data from
 * inside the object that its caller has already opened, for example through obj().
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DirectDownloadAdapter : Adapter<DirectDownload> {
    private val RESPONSE_NAMES = listOf("base64Data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DirectDownload {
        var base64Data: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // base64Data is required: if it is missing, !! throws NullPointerException. selectName
        // skips any other names in the object.
        return DirectDownload(base64Data = base64Data!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DirectDownload) {
        writer.name("base64Data")
        StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
}
