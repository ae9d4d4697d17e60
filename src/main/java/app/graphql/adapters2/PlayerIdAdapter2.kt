/*
 * Writes a player identifier as one required playerId member that holds value.value as a string;
 * reading the type back throws.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.PlayerId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlayerIdAdapter2 : Adapter<PlayerId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerId = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerId) {
        // There is no Optional check here: the key is written every time, and StringAdapter is the
        // non-nullable string adapter.
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
