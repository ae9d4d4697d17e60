/*
 * Wraps an older-style CustomTypeAdapter in the Adapter interface. On read, the JSON value is
 * first read as a generic value with AnyAdapter, then wrapped by CustomTypeValue.fromRawValue and
 * decoded. On write, the value is encoded to a CustomTypeValue and its raw value is written back
 * with the nullable any-value adapter.
 */
package apollo.compat

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CustomTypeAdapter
import com.apollographql.apollo3.api.CustomTypeValue
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import apollo.adapter.AdapterMarker

@AdapterMarker
class CustomScalarJsonAdapter<T : Any>(private val v2CustomTypeAdapter: CustomTypeAdapter<T>) :
    Adapter<T> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        // Reads the whole value, whether a scalar, object or array, so that any JSON shape reaches
        // the wrapped adapter.
        val value = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
        return v2CustomTypeAdapter.decode(CustomTypeValue.fromRawValue(value))
    }

    /**
     * The value from encode is written with the any-value adapter, as in fromJson, so reading
     * and writing stay symmetric.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        val encoded = v2CustomTypeAdapter.encode(value)

        // Writes the encoded raw value through the nullable adapter, so an encoded value holding
        // null is accepted.
        com.apollographql.apollo3.api.NullableAnyAdapter.toJson(writer, customScalarAdapters, encoded.value)
    }

}
