/*
 * Reads and writes the single nullable alert field of a wrapper object, passing the nested object
 * to AlertAdapter.
 */
package app.graphql.adapters

import app.graphql.model.AlertResult as Alert
import app.graphql.models.AlertWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AlertFieldAdapter : Adapter<AlertWrapper> {
    private val RESPONSE_NAMES = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertWrapper {
        var _alert: Alert? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so AlertAdapter can rewind over it, and
                // nullable() turns a JSON null into a null alert; if the field never appears,
                // _alert also stays null.
                0 -> _alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AlertWrapper(_alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertWrapper) {
        // The name is always written, with a JSON null when value.alert is null.
        writer.name("alert")
        AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
}
