/*
 * Builds the game detail page query with artwork parameters for four artwork types. It then checks
 * the serialized variables, fixed pieces of the query document, and how a JSON response is parsed
 * into typed fragments. variablesOf gives the variables as a JSON string, and dataOf parses a
 * response body into the query's data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import app.catalog.query.GameDetailPageInput
import app.graphql.operations.dataOf
import app.graphql.operations.variablesOf
import app.graphql.types.ArtworkParams
import app.graphql.types.ArtworkType
import app.graphql.types.ImageFormat
import app.graphql.types.Orientation
import com.apollographql.apollo3.api.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The game detail page query as the fetcher builds it, and one game's fragments read back. */
class PinotGameDetailPageQueryTest {
    /**
     * Only the artwork type and the WEBP format are set, and the other three fields are Absent.
     * That is why each serialized parameter object holds just artworkType and formats.
     */
    private fun params(type: ArtworkType) = ArtworkParams(Optional.Present(type), Optional.Absent, Optional.Present(listOf(ImageFormat.WEBP)), Optional.Absent, Optional.Absent)

    @Test
    fun gameByIdWithItsFragments() {
        // gamesInput is serialized as the variable gameId, as the prefix checked below shows.
        val query = GameDetailPageInput(gamesInput = 81, boxshotParameters = params(ArtworkType.BOXSHOT), gameBillboardParameters = params(ArtworkType.GAME_BILLBOARD),
            billboardParameters = params(ArtworkType.BILLBOARD), sdpParameters = params(ArtworkType.SDP))
        val variables = variablesOf(query)
        // Only a prefix is matched, so variable order matters but the later parameter objects go
        // unchecked. The variables string is the failure message.
        assertTrue(variables, variables.startsWith("""{"gameId":81,"boxshotParameters":{"artworkType":"BOXSHOT","formats":["WEBP"]},"""))
        // Matches the exact text around the games selection, inline fragments included, so any
        // change in the document's formatting fails the check.
        assertTrue(query.document().contains("games(gameIds: [\$gameId]) { __typename unifiedEntityId ... on Game { __typename ... on Game { title }"))
        assertTrue(query.document().contains("image(params: \$boxshotParameters) { url }"))

        // One full game and a null entry. Nulls inside the game, such as titleImage, visualImage
        // and the trailing null in similarGames, check that nullable positions parse.
        val data = dataOf(query, """{"games":[{"__typename":"Game","unifiedEntityId":"g81","title":"Chess","image":{"url":"b.png"},
            "heroImage":{"url":"h.png"},"titleImage":null,"keyArt":{"url":"k.png"},"orientation":"PORTRAIT","portraitImages":[{"url":"p1.png"}],
            "similarGames":[{"simBoxData":{"id":82,"title":"Go","genres":[{"name":"Board"}]},"visualImage":null},null],
            "synopsis":{"longDescription":{"text":"A classic"}},"genres":[{"name":"Strategy"}],
            "contentAdvisory":{"rating":{"boardName":"ESRB","ratingLevel":3,"icons":[{"iconUrl":"i.png","value":7}]}},
            "deviceInfo":{"maxPlayers":2,"controllerRequired":"false"},"androidApp":{"packageName":"com.example.chess"}},null]}""")
        val game = data.games!![0]!!
        assertEquals("g81", game.unifiedEntityId)
        // The fragments split the same game object's fields into summary, artwork, box art,
        // details and install info.
        val f = game.fragments
        assertEquals("Chess", f.summary.title)
        assertEquals("A classic", f.summary.synopsis.longDescription!!.text)
        assertEquals(7, f.summary.contentAdvisory.rating!!.icons!![0]!!.value)
        assertEquals("h.png", f.artwork.heroImage!!.url)
        assertNull(f.artwork.titleImage)
        assertEquals("b.png", f.boxArt.image!!.url)
        assertEquals(Orientation.PORTRAIT, f.details.orientation)
        assertEquals("p1.png", f.details.portraitImages!![0].url)
        assertEquals("Board", f.details.similarGames!![0]!!.simBoxData!!.genres!![0]!!.name)
        assertEquals(2, f.details.deviceInfo!!.maxPlayers)
        assertEquals("com.example.chess", f.installInfo.androidApp!!.packageName)
        // The null entry in games stays null in the parsed list.
        assertNull(data.games!![1])
    }
}
