/*
 * Maps a JSON object with a required integer gameId and an optional title to and from GameInfo,
 * reading keys in any order and writing both in a fixed order.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GameInfoAdapter : Adapter<GameInfo> {

    private val RESPONSE_KEYS = listOf("gameId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInfo {
        var gameId: Int? = null
        var title: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing gameId makes !! throw NullPointerException, while an absent title is kept as
        // null.
        return GameInfo(
            gameId = gameId!!,
            title = title
        )
    }

    /**
     * Only names and values are written here; the enclosing braces are left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInfo) {
        writer.name("gameId")
        IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
