/*
 * Decodes and encodes an alert whose fields come from a shared fragment. Reading first scans the
 * object for __typename only, then rewinds and hands the whole object to the fragment adapter.
 * Writing emits __typename and lets the fragment adapter append its own fields to the same object.
 * Neither method opens or closes the object itself; the caller does that.
 */
package app.graphql.adapters

import app.graphql.models.Alert
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object AlertAdapter2 : Adapter<Alert> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Alert {
        var typename: String? = null

        // Only __typename is listed, so the loop stops at the first result that is not index 0.
        // The fragment fields are left for the second pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    val var_typename: String = StringAdapter.fromJson(reader, customScalarAdapters) 
                    typename = var_typename
                }

                else -> {
                    break
                }

            }
        }
        // A missing __typename throws IllegalStateException here rather than building an Alert
        // with no type.
        check(typename != null) { 
            "__typename was not found" 
        }
        // Read the same object again to decode the fragment fields.
        reader.rewind()
        val var_fields: AlertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return Alert(
            typename, var_fields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Alert
    ) {
        
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields follow __typename in the same open object, so the output is one
        // flat object.
        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.fields)
        
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
