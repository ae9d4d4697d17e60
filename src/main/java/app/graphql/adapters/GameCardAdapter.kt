/*
 * Converts a game card object with gameId, title and artwork to and from GameHolder, and decodes
 * the nested artwork object through UrlAdapter2 as Artwork. Only gameId is required, so fromJson
 * leaves title and artwork null when they are absent. toJson writes all three keys in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.Artwork
import model.GameHolder

object GameCardAdapter : Adapter<GameHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameHolder {
    var gameId: Int? = null
    var title: String? = null
    var artwork: Artwork? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() gives UrlAdapter2 the fields inside the artwork object, and nullable() lets a JSON
        // null pass through as a null Artwork.
        2 -> artwork =
            UrlAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Example: {"gameId": 7, "title": "Chess"} yields GameHolder(7, "Chess", null), and without
    // gameId the `!!` throws NullPointerException.
    return GameHolder(
      gameId = gameId!!,
      title = title,
      artwork = artwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameHolder,
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("artwork")
    UrlAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.artwork)
  }

  private val RESPONSE_NAMES: List<String> = listOf("gameId", "title", "artwork")
}
