/*
 * Decodes the UPI handle lookup result into a UpiHandle. The result is either UPIHandleAvailable
 * or UPIHandleUnavailableError, and UpiHandle holds the __typename plus one nullable field per
 * outcome. fromJson reads __typename first, rewinds, and lets HandleAdapter or AlertFieldAdapter
 * read the whole object again when the name matches. toJson writes __typename and then the
 * non-null part.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql.models.AlertWrapper
import model.UpiHandle
import app.graphql.models.Handle as UpiHandleAvailable

object UpiHandleResultAdapter : Adapter<UpiHandle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandle {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename the outcome cannot be chosen, so decoding stops with an
        // IllegalStateException.
        check(typename != null) { "__typename was not found" }
        // The buffered object is read again for each possible type
        reader.rewind()

        var upiHandleAvailable: UpiHandleAvailable? = null
        var alertField: AlertWrapper? = null

        if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(), typename)) {
            upiHandleAvailable = HandleAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinding again puts the reader back at the start of the object, so the second adapter
        // is not affected by what HandleAdapter consumed.
        reader.rewind()
        if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), typename)) {
            alertField = AlertFieldAdapter.fromJson(reader, customScalarAdapters)
        }

        // For a typename that matches neither name, upiHandleAvailable and alertField both remain
        // null.
        return UpiHandle(
            typename = typename,
            upiHandleAvailable = upiHandleAvailable,
            alertField = alertField
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandle) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.upiHandleAvailable != null) {
            HandleAdapter.toJson(writer, customScalarAdapters, value.upiHandleAvailable)
        }
        if (value.alertField != null) {
            AlertFieldAdapter.toJson(writer, customScalarAdapters, value.alertField)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
