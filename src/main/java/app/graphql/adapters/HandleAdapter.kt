/*
 * Converts a Handle wrapper to and from JSON, passing its single handle field to FullHandleAdapter
 * as a nested object that may be null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.FullHandleValue
import app.graphql.models.Handle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object HandleAdapter : Adapter<Handle> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Handle {
        var _handle: FullHandleValue? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes FullHandleAdapter read inside a nested JSON object, and nullable()
                // turns a JSON null into a null handle instead of trying to read an object.
                0 -> _handle = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No key is required here, because an absent handle key also leaves handle null.
        return Handle(
            handle = _handle
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Handle
    ) {
        writer.name("handle")
        // The same obj().nullable() chain writes a null handle as JSON null and a non-null one as
        // a nested object.
        FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }

    private val RESPONSE_NAMES: List<String> = listOf("handle")
}
