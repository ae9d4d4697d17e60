/*
 * Reads and writes an object whose single field, upiSetHandle, holds a nested object decoded by
 * UpiSetHandleAdapter.
 */
package app.graphql.adapters

import app.graphql.data.UpiSetHandle
import app.graphql.data.UpiSetHandlePayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for UpiSetHandlePayload; the `upiSetHandle` object is buffered and may be null.
 */
internal object UpiSetHandlePayloadAdapter : Adapter<UpiSetHandlePayload> {

    private val FIELD_NAMES = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandlePayload {
        var upiSetHandle: UpiSetHandle? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) reads the nested object into memory first, which lets
                // UpiSetHandleAdapter rewind within it. nullable() maps a JSON null to null, and
                // an absent field also leaves it null.
                0 -> upiSetHandle = UpiSetHandleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpiSetHandlePayload(upiSetHandle = upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandlePayload) {
        writer.name("upiSetHandle")
        // Writing uses the same adapter chain as reading, so a null value is written as JSON null
        // under the upiSetHandle name.
        UpiSetHandleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
}
