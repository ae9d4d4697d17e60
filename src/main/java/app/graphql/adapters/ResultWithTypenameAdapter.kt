/*
 * Converts an object carrying __typename into ResultWithTypename. The typename is read in a first
 * pass, and then the whole object is read again by TypenameWrapperAdapter. Unlike the adapters
 * that check the type, this one reads the fragment for every typename.
 */
package app.graphql.adapters

import app.catalog.model.TypenameWrapperAdapter
import app.graphql.model.ResultWithTypename
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResultWithTypenameAdapter : Adapter<ResultWithTypename> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResultWithTypename {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException when the object has no __typename.
        checkNotNull(typename) { "__typename was not found" }
        // Read the object again for the fragment
        reader.rewind()
        // This needs a reader that can rewind, such as one over a buffered object; the second pass
        // starts again at the object's first key.
        val typenameWrapper = TypenameWrapperAdapter.fromJson(reader, customScalarAdapters)
        return ResultWithTypename(
            typename = typename,
            typenameWrapper = typenameWrapper
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResultWithTypename) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The wrapper's fields go straight into the same object after __typename, with no nested
        // key.
        TypenameWrapperAdapter.toJson(writer, customScalarAdapters, value.typenameWrapper)
    }
}
