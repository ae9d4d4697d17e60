/*
 * Builds an Alert3 from a `__typename` string plus alert fields taken from the same JSON object,
 * and writes both back flat into one object. Reading takes two passes: a scan for `__typename`, a
 * rewind, and then AlertFieldsAdapter reading the object again from its start.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import yc.Alert3

/**
 * Reads and writes [Alert3] as JSON; the alert fields are read again
 * from the start of the object after `__typename`.
 */
object AlertAdapter3 : Adapter<Alert3> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Alert3 {
        var __typename: String? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // A missing `__typename` fails here with IllegalStateException, before the second pass
        // begins.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        // Without this step, AlertFieldsAdapter would begin where the scan stopped and would miss
        // fields that were already consumed.
        reader.rewind()
        val fields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return Alert3(
            __typename = __typename,
            fields = fields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Alert3) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The alert fields go into the same object right after `__typename`, not under a nested
        // name.
        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.fields)
    }
}
