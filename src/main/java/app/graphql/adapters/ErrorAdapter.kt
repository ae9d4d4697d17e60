/*
 * Reads and writes an error result made of a cause enum, an optional message object and
 * __typename. Fields may arrive in any order: each match of selectName fills one local, and the
 * object is built once no listed name remains. Writing emits the three fields in a fixed order:
 * cause, message, then __typename.
 */
package app.graphql.adapters

import app.graphql.data.ValueHolder as ErrorMessage
import app.graphql.models.ErrorResult
import app.graphql.types.ErrorCause
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorAdapter : Adapter<ErrorResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorResult {
        var cause: ErrorCause? = null
        var message: ErrorMessage? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // A cause this build does not know reads as UNKNOWN__, as the enum's response adapter does.
                    val var_cause: ErrorCause? = ErrorCause.safeValueOf(NonNullStringReader.readNonNullString(
                        reader, 
                        "reader", 
                        customScalarAdapters, 
                        "customScalarAdapters"
                    ))
                    cause = var_cause
                }
                // obj() opens and closes the message object around ValueAdapter2, and nullable()
                // returns null for a JSON null without calling it.
                1 -> {
                    val var_message: ErrorMessage? = ValueAdapter2.obj().nullable(
                    ).fromJson(reader, customScalarAdapters)  as ErrorMessage?
                    message = var_message
                }
                2 -> {
                    val var_typename: String = StringAdapter.fromJson(reader, customScalarAdapters)
                    typename = var_typename
                }
                else -> {
                    // cause and typename are required, so if either field was absent the !! throws
                    // NullPointerException. A missing message just stays null.
                    return ErrorResult(
                        cause!!, message, typename!!
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ErrorResult
    ) {
        
        writer.name("cause")
        val var_cause: ErrorCause = value.cause
        // The enum is written as its rawValue string, the same form the reader passes to
        // safeValueOf.
        writer.value(var_cause.rawValue)
        writer.name("message")
        // nullable() writes a JSON null when message is null, so the message key is always present
        // in the output.
        ValueAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.message)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        
    }

    private val RESPONSE_NAMES = listOf<String>("cause", 
        "message", 
        "__typename")
}
