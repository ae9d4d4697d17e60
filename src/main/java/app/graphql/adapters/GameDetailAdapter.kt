/*
 * Decodes a game's detail fields into Fragments without typed field adapters. fromJson loads every
 * field of the current object as a generic JSON value into a name-keyed map, then builds the
 * summary, banner, box art, details and install info from it through small cast helpers. toJson
 * rebuilds the same nested maps from Fragments and writes each entry with NullableAnyAdapter. The
 * field names in both methods must therefore stay in step for a value to survive a round trip.
 */
package app.graphql.adapters

import app.graphql.types.Orientation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.AndroidApp
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Banner
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.BoxArt
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Details
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.DeviceInfo
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Fragments
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.InstallInfo
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Named
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.SimBoxData
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.SimilarGame
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.VisualImage
import model.AdvisoryRating
import model.GameSummary
import yc.Artwork

/**
 * Reads the Game fragments (graphql.selections Game*Selections, merged into one object) into the detail page's
 * fragments: the object's fields as plain JSON values, mapped by the names they are selected under.
 */
object GameDetailAdapter : Adapter<Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fragments {
        val m = LinkedHashMap<String, Any?>()
        // Unlike the selectName loops of other adapters, every name is kept, including ones
        // nothing below reads, and a repeated name keeps its last value.
        while (reader.hasNext()) m[reader.nextName()] = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        // The rating is built only when contentAdvisory and its rating are both objects. A null
        // icon entry becomes a null Icon, and value goes through int(), so a number read as 3 or
        // 3.0 becomes 3.
        val rating = (m.obj("contentAdvisory")?.obj("rating"))?.let { r ->
            AdvisoryRating(r.str("ratingDescription"), r.list("icons")?.map { i -> (i as Map<*, *>?)?.let { AdvisoryRating.Icon(it.str("iconUrl"), it.int("value")) } },
                r.str("boardName"), r.int("ratingLevel"), r.str("maturityRatingIconUrl"), r.str("i18nRating"), r.str("gamePlayType"))
        }
        // The summary is always built, even when every field is missing. Synopsis then holds a
        // null Text and ContentAdvisory a null rating, but neither wrapper is ever null.
        val summary = GameSummary(m.str("title"), GameSummary.Synopsis(m.obj("synopsis")?.obj("longDescription")?.let { GameSummary.Text(it.str("text")) }),
            m.list("genres")?.map { g -> (g as Map<*, *>?)?.let { GameSummary.Genre(it.str("name")) } }, GameSummary.ContentAdvisory(rating))
        // A missing or null orientation stays null without calling Orientation.fromRawValue.
        val details = Details(m.art("keyArt"), m.art("storeIcon"), m.str("orientation")?.let { Orientation.fromRawValue(it) },
            m.obj("deviceInfo")?.let { DeviceInfo(it.strings("supportedInputs"), it.int("minimumAge"), it.int("maxPlayers"), it.str("diskSpaceRequired"), it.str("controllerRequired")) },
            m.int("releaseYear"), m.strings("supportedLanguages"), m.obj("developer")?.let { Named(it.str("name")) }, m.str("publisher"), m.int("sizeInMb"),
            m.list("similarGames")?.map { s ->
                (s as Map<*, *>?)?.let {
                    // A null similar-game element stays null in the list, and simBoxData and
                    // visualImage are each optional inside an element.
                    SimilarGame(it.obj("simBoxData")?.let { b -> SimBoxData(b.int("id"), b.str("title"), b.list("genres")?.map { g -> (g as Map<*, *>?)?.let { Named(it.str("name")) } }, b.str("shortDescription")) },
                        it.obj("visualImage")?.let { v -> VisualImage(v.art("imageTemplate")) })
                }
            },
            m.list("portraitImages")?.map { Artwork((it as Map<*, *>).str("url")) }, m.list("landscapeImages")?.map { Artwork((it as Map<*, *>).str("url")) })
        // Portrait and landscape image elements are cast without ?, so a null element throws.
        // androidApp, when present, needs a string packageName, because the plain as String cast
        // throws on a missing or null value.
        return Fragments(summary, Banner(m.art("heroImage"), m.art("titleImage")), BoxArt(m.art("image")), details,
            InstallInfo(m.obj("androidApp")?.let { AndroidApp(it["packageName"] as String) }))
    }

    /** Writes the fragments' fields into the object the caller opened, under the names they are read by. */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Fragments) {
        val s = value.summary
        val d = value.details
        val r = s.contentAdvisory.rating
        // These keys must mirror the names fromJson reads, and each Artwork becomes an object
        // holding only url through url(), so a null Artwork writes null.
        mapOf(
            "title" to s.title, "synopsis" to mapOf("longDescription" to s.synopsis.longDescription?.let { mapOf("text" to it.text) }),
            "genres" to s.genres?.map { it?.let { g -> mapOf("name" to g.name) } },
            "contentAdvisory" to mapOf("rating" to r?.let {
                // Icons keep their positions and a null icon is written as null, so fromJson
                // rebuilds the same list.
                mapOf("ratingDescription" to it.ratingDescription, "icons" to it.icons?.map { i -> i?.let { mapOf("iconUrl" to i.iconUrl, "value" to i.value) } },
                    "boardName" to it.boardName, "ratingLevel" to it.ratingLevel, "maturityRatingIconUrl" to it.maturityRatingIconUrl,
                    "i18nRating" to it.i18nRating, "gamePlayType" to it.gamePlayType)
            }),
            "heroImage" to url(value.artwork.heroImage), "titleImage" to url(value.artwork.titleImage), "image" to url(value.boxArt.image),
            "keyArt" to url(d.keyArt), "storeIcon" to url(d.storeIcon), "orientation" to d.orientation?.rawValue,
            "deviceInfo" to d.deviceInfo?.let {
                // deviceInfo is written as one nested object or null, and supportedInputs stays
                // the list of strings that strings() produced.
                mapOf("supportedInputs" to it.supportedInputs, "minimumAge" to it.minimumAge, "maxPlayers" to it.maxPlayers,
                    "diskSpaceRequired" to it.diskSpaceRequired, "controllerRequired" to it.controllerRequired)
            },
            "releaseYear" to d.releaseYear, "supportedLanguages" to d.supportedLanguages, "developer" to d.developer?.let { mapOf("name" to it.name) },
            "publisher" to d.publisher, "sizeInMb" to d.sizeInMb,
            "similarGames" to d.similarGames?.map { g ->
                g?.let {
                    // Each similar game becomes an object with simBoxData and visualImage, either
                    // of which may be null, matching the shape fromJson expects.
                    mapOf("simBoxData" to it.simBoxData?.let { b ->
                        mapOf("id" to b.id, "title" to b.title, "genres" to b.genres?.map { n -> n?.let { mapOf("name" to n.name) } }, "shortDescription" to b.shortDescription)
                    }, "visualImage" to it.visualImage?.let { v -> mapOf("imageTemplate" to url(v.imageTemplate)) })
                }
            },
            "portraitImages" to d.portraitImages?.map { url(it) }, "landscapeImages" to d.landscapeImages?.map { url(it) },
            "androidApp" to value.installInfo.androidApp?.let { mapOf("packageName" to it.packageName) },
        ).forEach { (name, v) ->
            writer.name(name)
            // NullableAnyAdapter writes nested maps and lists recursively, so each entry becomes
            // one field with its whole subtree. mapOf keeps insertion order, so the fields come
            // out in the order listed.
            NullableAnyAdapter.toJson(writer, customScalarAdapters, v)
        }
    }

    /**
     * An Artwork is written as {"url": ...}, and art() below is its inverse.
     */
    private fun url(artwork: Artwork?) = artwork?.let { mapOf("url" to it.url) }
    /**
     * These helpers only cast. Given {"title": 5}, str("title") throws ClassCastException, while a
     * missing or null title gives null.
     */
    private fun Map<*, *>.obj(name: String) = get(name) as Map<*, *>?
    private fun Map<*, *>.list(name: String) = get(name) as List<*>?
    private fun Map<*, *>.str(name: String) = get(name) as String?
    private fun Map<*, *>.int(name: String) = (get(name) as Number?)?.toInt()
    /**
     * strings() keeps null elements, but a non-string element throws.
     */
    private fun Map<*, *>.strings(name: String) = list(name)?.map { it as String? }
    /**
     * art() wraps the nested url in an Artwork even when url itself is missing, so an image object
     * without url yields an Artwork with a null url.
     */
    private fun Map<*, *>.art(name: String) = obj(name)?.let { Artwork(it.str("url")) }
}
