/*
 * Maps a named group of entries to NamedTopEntries. name is a required string, and topEntries is
 * an optional nested object decoded by TypedWrapperAdapter. That adapter is wrapped with obj(true)
 * to buffer the object and with nullable() so that JSON null maps to null. The write path uses the
 * same wrapping.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.model.NamedTopEntries
import app.graphql.model.TopEntriesList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object NamedTopEntriesAdapter : Adapter<NamedTopEntries> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedTopEntries {
        var name: String? = null
        var topEntries: TopEntriesList? = null
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> topEntries = TypedWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as TopEntriesList?
                else -> break
            }
        }
        // Example: {"name":"weekly","topEntries":null} yields NamedTopEntries with a null
        // topEntries, while an object missing name throws at the !! here.
        return NamedTopEntries(name!!, topEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedTopEntries) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedTopEntries) {
        // Output key order is fixed as name, then topEntries, whatever order the input used.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("topEntries")
        TypedWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }

    private val responseKeys = listOf("name", "topEntries")
}
