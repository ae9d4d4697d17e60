/*
 * Reads and writes ErrorPayload, which pairs a reason code with an optional localized message.
 * Both fields are nullable and neither is required, so an object lacking both yields
 * ErrorPayload(null, null). reason goes straight through CodeValueAdapter as a single value.
 * localizedString is a nested object that ValueWrapperAdapter2 reads inside obj().
 */
package app.graphql.adapters

import app.graphql.adapters2.CodeValueAdapter
import app.graphql.model.ErrorPayload
import yc.LocalizedError
import app.graphql.types.CodeValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ErrorAdapter2 : Adapter<ErrorPayload> {
    private val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ErrorPayload {
        var reason: CodeValue? = null
        var localizedString: LocalizedError? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() returns null for a JSON null instead of handing it to
                // CodeValueAdapter.
                0 -> reason = CodeValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> localizedString = ValueWrapperAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ErrorPayload(
            reason = reason,
            localizedString = localizedString,
        )
    }

    /**
     * Output order is reason, then localizedString, and both names are written even when their
     * values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorPayload) {
        writer.name(name = "reason")
        CodeValueAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)

        writer.name(name = "localizedString")
        ValueWrapperAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
}
