/*
 * Writes a PlayerIdInput as request JSON holding just the playerId key, and rejects reads because
 * fromJson always throws the AdapterErrors.createError error.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.PlayerIdInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlayerIdInputAdapter: Adapter<PlayerIdInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdInput {
        throw AdapterErrors.createError(
            reader = reader,
            readerParamName = "reader",
            customScalarAdapters = customScalarAdapters,
            customScalarAdaptersParamName = "customScalarAdapters",
            errMessage = "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerIdInput) {

        // There is no Optional check here: playerId is written through StringAdapter on every
        // call, so the caller-opened object always receives exactly this one key.
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
}
