/*
 * Decodes a union outcome by first scanning for __typename, then giving each of four branches its
 * own pass over the object through the local helper on. A branch is decoded only when the typename
 * matches its type; otherwise it is null. The three error branches share TypedAlertAdapter. toJson
 * writes __typename, the success fields if present, and the alert of one error branch.
 */
package app.graphql.adapters

import app.graphql.data.UpiSetHandle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/** The UPISetHandleOutcome union, one branch read per matching __typename. */
object UpiSetHandleAdapter : Adapter<UpiSetHandle> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandle {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        check(typename != null) { "__typename was not found" }
        // Each call rewinds first, so every branch reads the object from its first field, whatever
        // an earlier branch consumed.
        fun <T> on(type: String, adapter: Adapter<T>): T? {
            reader.rewind()
            return if (possibleTypes(type).evaluate(customScalarAdapters.variables(), typename)) adapter.fromJson(reader, customScalarAdapters) else null
        }
        // The arguments are positional, so this order decides which constructor parameter receives
        // each branch.
        return UpiSetHandle(
            typename,
            on("UPISetHandleSuccess", HandleAdapter),
            on("UPIHandleModerationError", TypedAlertAdapter),
            on("UPIHandleUnavailableError", TypedAlertAdapter),
            on("UPIHandleValidationError", TypedAlertAdapter),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandle) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.onSuccess?.let { HandleAdapter.toJson(writer, customScalarAdapters, it) }
        (value.onModerationError ?: value.onUnavailableError ?: value.onValidationError)?.let {
            writer.name("alert")
            AlertAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, it.alert)
        }
    }
}
