/*
 * Reads and writes Player3, which pairs a required string id with an optional presence object
 * handled by AppStatusAdapter. The id must be present when reading, while presence may be missing
 * or null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.AppStatus
import app.graphql.models.Player3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object IdPresenceAdapter : Adapter<Player3> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Player3 {
        var _id: String? = null
        var _presence: AppStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null and a missing presence key both leave presence null; a present value
                // is read as a nested object through obj().
                1 -> _presence = AppStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! throws a NullPointerException when the response lacks id, as in {"presence":null},
        // while presence has no such check.
        return Player3(
            id = _id!!,
            presence = _presence
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Player3
    ) {
        // Both keys are always written, id first, with presence written as JSON null when it is
        // absent.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("presence")
        AppStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presence)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "presence")
}
