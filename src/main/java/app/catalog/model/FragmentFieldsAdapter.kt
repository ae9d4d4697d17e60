package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The adapter of a fragment whose fields no file names: it keeps the object's fields by name, as the response
 * gives them, and writes them back in that order. __typename stays with the wrapper that reads it first.
 */
open class FragmentFieldsAdapter : Adapter<Map<String, Any?>> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Map<String, Any?> {
        val fields = LinkedHashMap<String, Any?>()
        while (reader.hasNext()) {
            val name = reader.nextName()
            val value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
            if (name != "__typename") fields[name] = value
        }
        return fields
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Map<String, Any?>) {
        value.forEach { (name, field) ->
            writer.name(name)
            NullableAnyAdapter.toJson(writer, customScalarAdapters, field)
        }
    }
}

/** The catalog-item fragment of NamedObjectAdapter. */
object CatalogItemAdapter : FragmentFieldsAdapter()

/** The fragment of ResultWithTypenameAdapter. */
object TypenameWrapperAdapter : FragmentFieldsAdapter()

/** The details fragment that NodeAdapter reads for the video types. */
object NodeDetailsAdapter : FragmentFieldsAdapter()
