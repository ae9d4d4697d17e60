/*
 * Builds a NestedWrapper from one JSON object by reading its __typename and then parsing the whole
 * object again with IsSuccessAdapter. toJson writes the typename and then lets IsSuccessAdapter
 * write its own fields into the same object, without opening a nested one.
 */
package app.graphql.adapters

import app.graphql.data.NestedWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NestedWrapperAdapter: Adapter<NestedWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NestedWrapper {
        var typename: String? = null
        while (reader.selectName(responseNames) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        check(typename != null) { "__typename was not found" }
        // Without this rewind, IsSuccessAdapter would start after __typename and miss any fields
        // that came before it.
        reader.rewind()
        val result = IsSuccessAdapter.fromJson(reader, customScalarAdapters)
        return NestedWrapper(typename, result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NestedWrapper) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        IsSuccessAdapter.toJson(writer, customScalarAdapters, value.result)
    }

    private val responseNames = listOf("__typename")
}
