/*
 * Converts an error payload, a required cause enum plus an optional localized string, between JSON
 * and ErrorPayload.
 */
package app.graphql.adapters

import app.graphql.models.ErrorPayload
import app.graphql.model.LocalizedString2 as LocalizedString
import app.graphql.types.ErrorCause
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorResultAdapter : Adapter<ErrorPayload> {
    private val RESPONSE_NAMES = listOf("cause", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorPayload {
        var _cause: ErrorCause? = null
        var _message: LocalizedString? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The cause string goes through ErrorCause.safeValueOf; a JSON null here fails on
                // !! with a NullPointerException instead of giving a null cause.
                0 -> _cause = ErrorCause.safeValueOf(reader.nextString()!!)
                1 -> _message = ValueAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the cause field never appeared, _cause!! throws, so cause is required while
        // localizedString may be absent or null.
        return ErrorPayload(cause = _cause!!, localizedString = _message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorPayload) {
        writer.name("cause")
        // rawValue is written as a plain string, the counterpart of the safeValueOf read above.
        writer.value(value.cause.rawValue)

        writer.name("localizedString")
        ValueAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
}
