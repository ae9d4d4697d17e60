/*
 * Maps an object with one url field to PlayerProfileIcon, reading and writing the url through
 * AnyAdapter so that its JSON type is not fixed.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlayerProfileIconAdapter : Adapter<PlayerProfileIcon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PlayerProfileIcon {
        var url: Any? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // AnyAdapter returns the url as a generic value, such as a string, number or map.
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent or null url throws NullPointerException.
        return PlayerProfileIcon(url = url!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: PlayerProfileIcon
    ) {
        writer.name(name = "url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val FIELD_NAMES = listOf("url")
}
