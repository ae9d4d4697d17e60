/*
 * Maps TitleCategory to and from JSON. fromJson reads a string through NonNullStringReader and
 * hands it to TitleCategory.fromString. toJson writes the value property back as a single JSON
 * value.
 */
package app.graphql.adapters2

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.TitleCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("IncorrectFormatting")
object TitleCategoryAdapter : Adapter<TitleCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleCategory {
        val `value` = NonNullStringReader.readNonNullString(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
        )

        return TitleCategory.fromString(`value`)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitleCategory) {
        // The value property is written as it is, with no checks here. Any mapping of unknown
        // strings is left to TitleCategory.fromString on the way in.
        writer.value(value.value)
    }
}
