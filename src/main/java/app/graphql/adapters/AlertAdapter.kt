/*
 * Reads and writes an object holding a typename and an optional nested alert, and passes the
 * alert's body to AlertAdapter5 through a buffered, nullable object wrapper.
 */
package app.graphql.adapters

import app.graphql.model.Alert2
import app.graphql.model.AlertResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AlertAdapter : Adapter<AlertResult> {
    /**
     * selectName returns 0 for __typename and 1 for alert, so the when branches below must keep
     * this order.
     */
    private val RESPONSE_NAMES = listOf("__typename", "alert")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertResult {
        var typename: String? = null
        var alert: Alert2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object so its own adapter may rewind it, and
                // nullable() turns a JSON null into a null alert.
                1 -> alert = AlertAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // typename!! throws NullPointerException when the response had no __typename, while a
        // missing alert simply stays null.
        return AlertResult(
            typename = typename!!,
            alert = alert
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The alert key is always written, as JSON null when there is no alert.
        writer.name("alert")
        AlertAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
}
