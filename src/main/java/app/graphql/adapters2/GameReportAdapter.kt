/*
 * Serializes a game report request object: a required gameHandle, then up to four optional fields
 * for a name, a reason and two boolean flags. gameHandle is written every time; each other field
 * is written only when its Optional is present. Reading the type throws because it is input-only.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.GameReport
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GameReportAdapter : Adapter<GameReport> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameReport = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameReport) {
        // gameHandle has no Optional check and goes through the non-nullable StringAdapter, so
        // every report carries it, and always as the first key.
        writer.name("gameHandle")
        StringAdapter.toJson(writer, customScalarAdapters, value.gameHandle)
        if (value.gameName is Optional.Present) {
            writer.name("gameName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gameName as Optional.Present)
        }
        if (value.reason is Optional.Present) {
            writer.name("reason")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reason as Optional.Present)
        }
        // The two flags use NullableBooleanAdapter: Present(true) writes true, Present(null)
        // writes null, and Absent drops the key. For example, setting only
        // isInappropriateGameHandle = Present(true) gives gameHandle followed by
        // isInappropriateGameHandle.
        if (value.isInappropriateBehavior is Optional.Present) {
            writer.name("isInappropriateBehavior")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isInappropriateBehavior as Optional.Present)
        }
        if (value.isInappropriateGameHandle is Optional.Present) {
            writer.name("isInappropriateGameHandle")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isInappropriateGameHandle as Optional.Present)
        }
    }
}
