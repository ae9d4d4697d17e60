/*
 * Converts ContextualArtwork to and from a JSON object that holds one optional verticalArtwork
 * entry, whose contents ItemAdapter handles.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object VerticalArtworkAdapter: Adapter<ContextualArtwork> {
    private val NAMES = listOf("verticalArtwork")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ContextualArtwork {
        var verticalArtwork: VerticalArtwork? = null

        // Reading stops as soon as selectName gives anything but 0. If the verticalArtwork key is
        // absent or holds null, the field stays null.
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> verticalArtwork = ItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ContextualArtwork(
            verticalArtwork = verticalArtwork
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContextualArtwork
    ) {
        // The key is written even when value.verticalArtwork is null, as an explicit JSON null.
        // Reading that output back through fromJson therefore gives a null field again.
        writer.name("verticalArtwork")
        ItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
}
