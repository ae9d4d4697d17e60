/*
 * Turns a JSON object carrying the "ngpCurrentPlayer" field into a CurrentPlayerHolder and back.
 * fromJson reads field names until selectName matches none in RESPONSE_NAMES, then builds the
 * holder. toJson writes that one field and leaves the enclosing braces to whichever caller wraps
 * this adapter.
 */
package app.graphql.adapters

import app.graphql.models.Player as CurrentPlayer
import app.graphql.model.CurrentPlayerHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CurrentPlayerAdapter : Adapter<CurrentPlayerHolder> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

    /**
     * A missing field and a JSON null both leave ngpCurrentPlayer null. If the name appears twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerHolder {
        var ngpCurrentPlayer: CurrentPlayer? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before TypenameObjectAdapter reads it.
                0 -> ngpCurrentPlayer = TypenameObjectAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CurrentPlayerHolder(ngpCurrentPlayer = ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerHolder) {
        writer.name(name = "ngpCurrentPlayer")

        TypenameObjectAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
}
