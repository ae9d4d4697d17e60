// Snapshot attachment fragment (AttachmentSelections): id, createTimestamp, directDownload { base64Data }.
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads the attachment from inside the object that its caller opened and returns an Attachment.
 */
object ProfileFragmentAdapter : Adapter<Attachment> {
    /**
     * The indexes in this list are the when branches below.
     */
    private val RESPONSE_NAMES = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Attachment {
        var id: String? = null
        var createTimestamp: Any? = null
        var directDownload: DirectDownload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
                // directDownload is a nested object: obj() enters it, and DirectDownloadAdapter
                // reads base64Data inside it.
                2 -> directDownload = DirectDownloadAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required: a missing id, createTimestamp or directDownload makes !! throw
        // NullPointerException. createTimestamp keeps whatever JSON value AnyAdapter returned for
        // it.
        return Attachment(id = id!!, createTimestamp = createTimestamp!!, directDownload = directDownload!!)
    }

    /**
     * Writes the same three names in the order they are read, with directDownload nested as its
     * own object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Attachment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("createTimestamp")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
        writer.name("directDownload")
        DirectDownloadAdapter.obj().toJson(writer, customScalarAdapters, value.directDownload)
    }
}
