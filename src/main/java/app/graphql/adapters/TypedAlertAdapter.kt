/*
 * Converts TypedAlert to and from JSON with a __typename string and an optional alert object
 * handled by AlertAdapter2. Here __typename is a plain field read in the same single pass as
 * alert. No rewind is used and no variant is chosen. toJson writes both fields in list order.
 */
package app.graphql.adapters

import app.graphql.models.Alert
import app.graphql.model.TypedAlert
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TypedAlertAdapter : Adapter<TypedAlert> {
    /**
     * selectName maps 0 to __typename and 1 to alert.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedAlert {
        var typename: String? = null
        var alert: Alert? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The alert is read buffered, and nullable() accepts a JSON null.
                1 -> alert = AlertAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If __typename never appears, typename!! throws a NullPointerException.
        return TypedAlert(
            __typename = typename!!,
            alert = alert
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedAlert) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("alert")
        // A null alert is written as JSON null rather than left out.
        AlertAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
}
