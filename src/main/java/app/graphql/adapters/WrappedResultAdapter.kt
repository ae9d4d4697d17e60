/*
 * Reads a __typename and then a stat result fragment from the same JSON object into WrappedResult,
 * and writes them back in that order.
 */
package app.graphql.adapters

import app.catalog.model.StatResultAdapter
import app.graphql.data.WrappedResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for WrappedResult: reads `__typename`, then rewinds and reads the wrapped fragment.
 */
internal object WrappedResultAdapter : Adapter<WrappedResult> {

    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WrappedResult {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The typename does not select anything here, yet decoding still fails with
        // IllegalStateException when it is missing.
        val resolvedTypename = typename
            ?: error("__typename was not found")

        // StatResultAdapter must start from the beginning of the object, since the scan for
        // __typename has already consumed fields it may need.
        reader.rewind()
        val statOutcome = StatResultAdapter.fromJson(reader, customScalarAdapters)

        return WrappedResult(
            typename = resolvedTypename,
            statOutcome = statOutcome,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WrappedResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's fields are written into the same object right after __typename, not
        // nested under a name.
        StatResultAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
    }
}
