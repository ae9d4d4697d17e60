/*
 * Builds the game detail page request. Its text is a fixed header declaring five variables,
 * followed by the selection set rendered from GamesByIdSelections, and the id hashes that whole
 * text. serializeVariables writes gameId, then one object for each of the four artwork parameter
 * sets, holding only the fields that are Optional.Present, and writeValue turns each value into
 * JSON by its type. The response is parsed into GamesList, and the nested data classes describe a
 * game and its fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data

import app.graphql.adapters.GamesListAdapter
import app.graphql.adapters2.BrandSettingsAdapter
import app.graphql.model.GamesList
import app.graphql.operations.rootField
import app.graphql.operations.selectionSetOf
import app.graphql.types.ArtworkFeatures
import app.graphql.types.ArtworkParams
import app.graphql.types.ArtworkTransform
import app.graphql.types.Orientation
import app.graphql.types.QueryType
import app.graphql2.GamesByIdSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import model.GameSummary
import okio.ByteString.Companion.encodeUtf8
import yc.Artwork

/** One game (games(gameIds: [$gameId])) with the fragments of its detail page; the artwork variables size its images. */
class PinotGameDetailPageQuery(
    val gamesInput: Int,
    val boxshotParameters: ArtworkParams,
    val gameBillboardParameters: ArtworkParams,
    val billboardParameters: ArtworkParams,
    val sdpParameters: ArtworkParams,
) : Query<GamesList> {
    /**
     * The document includes the rendered selections, so a change to GamesByIdSelections also
     * changes this id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Every name written here must match a $ variable in OPERATION_DOCUMENT, or the server rejects
     * the request.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("gameId")
        // gamesInput becomes the gameId variable, which games(gameIds:) takes as its list element.
        IntAdapter.toJson(writer, customScalarAdapters, gamesInput)
        listOf("boxshotParameters" to boxshotParameters, "gameBillboardParameters" to gameBillboardParameters,
            "billboardParameters" to billboardParameters, "sdpParameters" to sdpParameters).forEach { (name, params) ->
            writer.name(name).beginObject()
            // Fields that are absent are left out entirely, not written as null.
            listOf("artworkType" to params.artworkType, "format" to params.format, "formats" to params.formats,
                "dimension" to params.dimension, "features" to params.features).forEach { (field, value) ->
                if (value is Optional.Present) writer.name(field).also { writeValue(it, customScalarAdapters, value.value) }
            }
            writer.endObject()
        }
    }

    /**
     * Picks an encoding by runtime type and recurses for nested values, so a list of enum
     * constants becomes a JSON array of their names.
     */
    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        when (value) {
            is ArtworkFeatures -> BrandSettingsAdapter.obj().toJson(writer, customScalarAdapters, value)
            is ArtworkTransform -> {
                writer.beginObject()
                // A transform with width present as 300 and height absent is written as
                // {"width":300}.
                listOf("width" to value.width, "height" to value.height).forEach { (field, size) ->
                    if (size is Optional.Present) writer.name(field).also { writeValue(it, customScalarAdapters, size.value) }
                }
                writer.endObject()
            }
            is Enum<*> -> writer.value(value.name)
            is List<*> -> { writer.beginArray(); value.forEach { writeValue(writer, customScalarAdapters, it) }; writer.endArray() }
            else -> NullableAnyAdapter.toJson(writer, customScalarAdapters, value)
        }
    }

    /**
     * Parses the response into GamesList.
     */
    override fun adapter(): Adapter<GamesList> = GamesListAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, GamesByIdSelections.selections)

    /** A game of the list: __typename and unifiedEntityId, then its fragments read from the same object. */
    data class Game(val typename: String, val unifiedEntityId: String, val fragments: Fragments)

    /**
     * The fragments are all read from the same game object, alongside its typename and id.
     */
    data class Fragments(val summary: GameSummary, val artwork: Banner, val boxArt: BoxArt, val details: Details, val installInfo: InstallInfo)

    data class Banner(val heroImage: Artwork?, val titleImage: Artwork?)

    data class BoxArt(val image: Artwork?)

    data class Details(
        val keyArt: Artwork?, val storeIcon: Artwork?, val orientation: Orientation?, val deviceInfo: DeviceInfo?, val releaseYear: Int?,
        val supportedLanguages: List<String?>?, val developer: Named?, val publisher: String?, val sizeInMb: Int?,
        val similarGames: List<SimilarGame?>?, val portraitImages: List<Artwork>?, val landscapeImages: List<Artwork>?,
    )

    data class DeviceInfo(
        val supportedInputs: List<String?>?, val minimumAge: Int?, val maxPlayers: Int?, val diskSpaceRequired: String?, val controllerRequired: String?,
    )

    data class Named(val name: String?)

    data class SimilarGame(val simBoxData: SimBoxData?, val visualImage: VisualImage?)

    data class SimBoxData(val id: Int?, val title: String?, val genres: List<Named?>?, val shortDescription: String?)

    data class VisualImage(val imageTemplate: Artwork?)

    data class InstallInfo(val androidApp: AndroidApp?)

    data class AndroidApp(val packageName: String)

    companion object {
        const val OPERATION_NAME = "PinotGameDetailPage"
        // A val, not const, because its value comes from calling selectionSetOf when the class
        // loads.
        val OPERATION_DOCUMENT = "query PinotGameDetailPage(\$gameId: Int!, \$boxshotParameters: ArtworkParams, " +
            "\$gameBillboardParameters: ArtworkParams, \$billboardParameters: ArtworkParams, \$sdpParameters: ArtworkParams) " +
            selectionSetOf(GamesByIdSelections.selections)
    }
}
