/*
 * Turns the limits union into Limits and back. The typename found in fromJson picks between the
 * limits data and the exceeded error. toJson writes the typename followed by the fields of
 * whichever variant is set, with no nested object.
 */
package app.graphql.adapters

import app.graphql.models.ErrorResult as ErrorPayload
import app.graphql.data.Limits
import app.graphql.data.NgpLimits
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * [Adapter] for the `NGPLimits` / `NGPLimitsExceededError` union.
 *
 * Reads `__typename` first, then rewinds the reader and reads each variant whose
 * type condition matches it; the other variant stays null.
 */
internal object NgpLimitsResultAdapter : Adapter<Limits> {

    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename no variant can be chosen, so decoding stops with an
        // IllegalStateException.
        val resolvedTypename = typename
            ?: error("__typename was not found")

        reader.rewind()

        // Worked case: a __typename of NGPLimits makes this check true and the error check false,
        // giving Limits with ngpLimits set and errorPayload null. NGPLimitsExceededError gives the
        // reverse.
        val ngpLimits: NgpLimits? = if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.variables(), resolvedTypename)) {
            NgpLimitsAdapter.fromJson(reader, customScalarAdapters)
        } else null

        // Rewinds again because the previous adapter, if it ran, left the reader partway through
        // the object.
        reader.rewind()

        val errorPayload: ErrorPayload? = if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.variables(), resolvedTypename)) {
            ErrorAdapter.fromJson(reader, customScalarAdapters)
        } else null

        return Limits(
            typename = resolvedTypename,
            ngpLimits = ngpLimits,
            errorPayload = errorPayload,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Variant fields go straight into the current object beside __typename, and a null variant
        // writes nothing.
        value.ngpLimits?.let {
            NgpLimitsAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.errorPayload?.let {
            ErrorAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
