/*
 * Converts the Game fragment fields between JSON and OnGame: a numeric game id, a details page
 * type, an entity id, an optional title and an optional list of tags. Reading collects fields in
 * any order, then insists on the three required ones. Writing emits all five keys in a fixed order
 * without opening an object itself, so GameAdapter can merge them into its own object.
 */
package app.catalog.model

import app.graphql.adapters.NonNullStringReader
import app.graphql.types.DetailsPageType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GameDetailsAdapter : Adapter<OnGame> {

    private val RESPONSE_KEYS = listOf("gameId", "detailsPageType", "unifiedEntityId", "title", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnGame {
        var gameId: Int? = null
        var detailsPageType: DetailsPageType? = null
        var unifiedEntityId: String? = null
        var title: String? = null
        var tags: List<Tag?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                // The page type is read as a string and mapped through
                // DetailsPageType.safeValueOf; toJson writes rawValue back, so both directions go
                // through the enum's raw string.
                1 -> detailsPageType = DetailsPageType.safeValueOf(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
                2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and each item may be null: "tags": null gives null, and [null,
                // {...}] gives a two-item list whose first item is null.
                4 -> tags = TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If gameId, detailsPageType or unifiedEntityId never arrived, !! throws
        // NullPointerException; a missing title or tags just stays null.
        return OnGame(
            gameId = gameId!!,
            detailsPageType = detailsPageType!!,
            unifiedEntityId = unifiedEntityId!!,
            title = title,
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnGame) {
        writer.name("gameId")
        IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
        writer.name("detailsPageType")
        writer.value(value.detailsPageType.rawValue)
        writer.name("unifiedEntityId")
        StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("tags")
        TagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
}
