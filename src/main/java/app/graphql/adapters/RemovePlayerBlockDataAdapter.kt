/*
 * Reads and writes the response of removing a player block: a single required object under the key
 * ngpPlayerPrivacy_removePlayerBlock, whose contents are delegated to RemovePlayerBlockAdapter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.RemovePlayerBlock
import models.RemovePlayerBlockData

@StabilityInferred(parameters = 0)
object RemovePlayerBlockDataAdapter : Adapter<RemovePlayerBlockData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockData {
        var ngpPlayerPrivacyRemovePlayerBlock: RemovePlayerBlock? = null
        while (true)  {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads the nested object as buffered, so RemovePlayerBlockAdapter gets
                // a reader it can rewind.
                0 -> ngpPlayerPrivacyRemovePlayerBlock = RemovePlayerBlockAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is required: if the key is absent, the value stays null and the !! throws.
        return RemovePlayerBlockData(
            ngpPlayerPrivacyRemovePlayerBlock = ngpPlayerPrivacyRemovePlayerBlock!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockData) {
        // This writes the same key that fromJson reads, so the output can be read back.
        writer.name("ngpPlayerPrivacy_removePlayerBlock")
        RemovePlayerBlockAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacyRemovePlayerBlock)
    }

    private val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_removePlayerBlock")
}
