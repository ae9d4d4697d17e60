/*
 * Converts an object with a single optional image field to ImageField, delegating the nested image
 * object to UrlKeyAdapter.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ImageAdapter : Adapter<ImageField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageField {
        var image: Artwork? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() makes UrlKeyAdapter read a nested JSON object, and nullable() maps a JSON
                // null to a null image.
                0 -> image =
                    UrlKeyAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the image field never appears, image stays null.
        return ImageField(image = image)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: ImageField
    ) {
        // The image key is always written, as null when value.image is null.
        writer.name(name = "image")
        UrlKeyAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.image)
    }

    private val FIELD_NAMES = listOf("image")
}
