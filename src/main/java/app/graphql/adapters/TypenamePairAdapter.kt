/*
 * Reads and writes TypenameResult, which pairs a __typename with a payload decoded by the adapter
 * imported as PayloadAdapter. fromJson reads __typename in a first pass, requires it, rewinds, and
 * lets PayloadAdapter parse the whole object. toJson writes __typename, then lets PayloadAdapter
 * add its fields to the same open object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.catalog.model.OwnerProfilesAdapter as PayloadAdapter
import app.graphql.model.TypenameResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object TypenamePairAdapter : Adapter<TypenameResult> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename the read stops with IllegalStateException before the payload is
        // attempted, even if all payload fields are present.
        check(typename != null) { "__typename was not found".toString() }
        // The payload fields are read again from the start of the object.
        reader.rewind()
        // The payload is parsed unconditionally, unlike the fragment reads guarded by
        // possibleTypes in the leaderboard entry and logout adapters.
        val payload = PayloadAdapter.fromJson(reader, customScalarAdapters)
        return TypenameResult(typename, payload)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameResult) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PayloadAdapter.toJson(writer, customScalarAdapters, value.payload)
    }

    private val responseKeys = listOf("__typename")
}
