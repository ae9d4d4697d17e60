/*
 * Reads and writes the NgpLimits object, which keeps only its required __typename.
 */
package app.graphql.adapters

import app.graphql.data.NgpLimits
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NgpLimitsAdapter : Adapter<NgpLimits> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLimits {
        var __typename: String? = null
        // Every other field of the object is passed over, so only the type name survives decoding.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object lacking __typename makes !! throw here.
        return NgpLimits(__typename = __typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLimits) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
