/*
 * Builds Apollo field trees from short helpers. Every leaf is a custom scalar named after its own
 * field and typed kotlin.Any, and every object type is made from its name alone. The trees
 * therefore carry only field names, nesting and image arguments. Each object holds one list,
 * created when the object is first used.
 */
package graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

// The game detail page's Game fragments (GamesByIdSelections): the fields that GameDetailAdapter reads, image fields
// taking the artwork variables of PinotGameDetailPageQuery.

private fun scalar(name: String) = field(name, CustomScalarType(name, "kotlin.Any"))
private fun obj(name: String, type: String, vararg selections: CompiledSelection) = field(name, ObjectType.Builder(type).build(), *selections)
/**
 * Nothing built by these helpers is non-null: not the list, not its items, and not any scalar.
 */
private fun list(name: String, type: String, vararg selections: CompiledSelection) =
    field(name, CompiledListType(ObjectType.Builder(type).build()), *selections)
/**
 * With a variable, the image gets one "params" argument bound to it: image("heroImage",
 * "billboardParameters") selects heroImage's url with params taken from the billboardParameters
 * variable. With no variable, listOfNotNull leaves the argument list empty, as for storeIcon and
 * imageTemplate.
 */
private fun image(name: String, variable: String? = null): CompiledField = field(name, ObjectType.Builder("Image").build(), scalar("url"),
    args = listOfNotNull(variable?.let { CompiledArgument("params", CompiledVariable(it), false) }))
private fun named() = scalar("name")

object GameNameSelections {
    @JvmField val selections: List<CompiledSelection> = listOf(scalar("title"))
}

object GameIconSelections {
    @JvmField val selections: List<CompiledSelection> = listOf(image("image", "boxshotParameters"))
}

object GameBannerSelections {
    @JvmField val selections: List<CompiledSelection> = listOf(image("heroImage", "billboardParameters"), image("titleImage", "sdpParameters"))
}

object GameDetailsSelections {
    /**
     * similarGames asks for each game's simBoxData (id, title, genre names and short description)
     * and for a visualImage whose imageTemplate takes no artwork argument.
     */
    @JvmField val selections: List<CompiledSelection> = listOf(
        image("keyArt", "gameBillboardParameters"), image("storeIcon"), scalar("orientation"), scalar("releaseYear"),
        scalar("supportedLanguages"), obj("developer", "GameDeveloper", named()), scalar("publisher"), scalar("sizeInMb"),
        list("portraitImages", "Image", scalar("url")), list("landscapeImages", "Image", scalar("url")),
        list("similarGames", "Game", obj("simBoxData", "Game", scalar("id"), scalar("title"), list("genres", "Genre", named()), scalar("shortDescription")),
            obj("visualImage", "Image", image("imageTemplate"))),
    )
}

object GameSummarySelections {
    @JvmField val selections: List<CompiledSelection> = listOf(
        obj("synopsis", "ContextualSynopsis", obj("longDescription", "Text", scalar("text"))), list("genres", "Genre", named()),
        obj("contentAdvisory", "ContentAdvisory", obj("rating", "Advisory", scalar("ratingDescription"),
            list("icons", "AdvisoryIcon", scalar("iconUrl"), scalar("value")), scalar("boardName"), scalar("ratingLevel"),
            scalar("maturityRatingIconUrl"), scalar("i18nRating"), scalar("gamePlayType"))),
    )
}

object GameStatsSelections {
    @JvmField val selections: List<CompiledSelection> = listOf(
        obj("deviceInfo", "DeviceInfo", scalar("supportedInputs"), scalar("minimumAge"), scalar("maxPlayers"), scalar("diskSpaceRequired"),
            scalar("controllerRequired")),
        obj("androidApp", "AndroidGameInstallation", scalar("packageName")),
    )
}
