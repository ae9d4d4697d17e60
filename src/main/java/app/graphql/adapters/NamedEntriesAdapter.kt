/*
 * Converts a Leaderboard5 to and from a JSON object with the fields "name" and "moreEntries".
 * fromJson stores each field by its index in RESPONSE_NAMES and then builds the model. toJson
 * writes the same two fields in the same order. Neither method opens or closes the object braces,
 * so whatever wraps this adapter must supply them.
 */
package app.graphql.adapters

import app.graphql.model.Leaderboard5
import app.graphql.data.NamedEntry
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NamedEntriesAdapter : Adapter<Leaderboard5> {
    /**
     * Order matters: selectName returns a position in this list, so 0 means name and 1 means
     * moreEntries.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard5 {
        var name: String? = null
        var moreEntries: NamedEntry? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nested object is read buffered (obj(true)), and nullable() lets a JSON null
                // leave entries null.
                1 -> moreEntries = OptionalWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response has no "name" field, name!! throws a NullPointerException instead of
        // building a model.
        return Leaderboard5(
            name = name!!,
            entries = moreEntries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard5) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("moreEntries")
        OptionalWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entries)
    }
}
