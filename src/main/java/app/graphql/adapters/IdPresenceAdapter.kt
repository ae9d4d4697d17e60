package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.AppStatus
import app.graphql.models.Player3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * id is required and presence is optional; a missing presence yields null instead of an error.
 */
@StabilityInferred(parameters = 0)
object IdPresenceAdapter : Adapter<Player3> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Player3 {
        var _id: String? = null
        var _presence: AppStatus? = null
        while (true) {
            // Branch indices follow RESPONSE_NAMES order, so reordering that list without these
            // branches assigns values to the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> _presence = b_2.b(b_2.d(AppStatusAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if id never arrived or was null.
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
        // Fields are handled in the same order as RESPONSE_NAMES.
        writer.w4("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.w4("presence")
        b_2.b(b_2.d(AppStatusAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.presence)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "presence")
}
