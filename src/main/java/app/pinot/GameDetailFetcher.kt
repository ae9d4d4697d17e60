/*
 * Loads the detail page of a single game by id. fetchGame sends one GameDetailPageInput that
 * carries the id and four artwork requests. The boxshot request comes from the factory; the game
 * billboard, billboard and SDP requests are built here, each with a fixed artwork type and WEBP
 * then JPG formats. Only the billboard width depends on the device's image resolution class, and
 * it alone asks for a STORY_ART fallback style. The first game in the response is returned, and
 * any missing level of the response becomes an ApolloException.
 */
package app.pinot

import app.catalog.query.GameDetailPageInput
import app.graphql.types.ArtworkFeatures
import app.graphql.types.ArtworkParams
import app.graphql.types.ArtworkTransform
import app.graphql.types.ArtworkType
import app.graphql.types.ImageFormat
import app.graphql.types.ImageStyle
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.util.ImageResolutionClass as ImageResolution
import graphql.artwork.ArtworkConfiguration
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import graphql.artwork.ArtworkRequestFactory

class GameDetailFetcher(
    private val gameId: Int,
    private val artworkKey: String?,
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkRequestFactory,
) {

    /**
     * Three different failures (null data, null games list, empty list) all raise the same
     * message, so a caller cannot tell them apart from the exception text.
     */
    suspend fun fetchGame(): PinotGameDetailPageQuery.Game {
        // `configuration` must be an ArtworkConfiguration; otherwise the `as` cast below throws
        // ClassCastException before the request is executed.
        val response = graphQLRepository.execute(
            GameDetailPageInput(
                gamesInput = gameId,
                boxshotParameters = graphQLArtworkParams.boxshotRequest(),
                gameBillboardParameters = ArtworkParams(
                    artworkType = Optional.present(ArtworkType.GAME_BILLBOARD),
                    format = Optional.absent<Any>(),
                    formats = Optional.present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
                    dimension = Optional.present(ArtworkTransform(width = Optional.present(450))),
                    features = Optional.absent<Any>(),
                ),
                billboardParameters = ArtworkParams(
                    artworkType = Optional.present(ArtworkType.BILLBOARD),
                    format = Optional.absent<Any>(),
                    formats = Optional.present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
                    dimension = Optional.present(
                        ArtworkTransform(
                            width = Optional.present(
                                when ((graphQLArtworkParams.configuration as ArtworkConfiguration).imageResolutionClass) {
                                    // Billboard width by resolution class: LOW gives 408 and
                                    // MEDIUM gives 562. Every other class falls to the `else`
                                    // branch and gets 1000. The game billboard and SDP widths stay
                                    // at 450 and 600 whatever the class.
                                    ImageResolution.LOW -> 408
                                    ImageResolution.MEDIUM -> 562
                                    else -> 1000
                                }
                            )
                        )
                    ),
                    features = Optional.present(
                        ArtworkFeatures(
                            fallbackStrategy = Optional.present(ImageStyle.STORY_ART),
                        )
                    ),
                ),
                sdpParameters = ArtworkParams(
                    artworkType = Optional.present(ArtworkType.SDP),
                    format = Optional.absent<Any>(),
                    formats = Optional.present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
                    dimension = Optional.present(ArtworkTransform(width = Optional.present(600))),
                    features = Optional.absent<Any>(),
                ),
            ),
            artworkKey,
        )

        // A null `data` is the first of three checks that must all pass before a game is returned.
        val data = response.data ?: throw ApolloException("No data found in response")
        // The `games` field can itself be null even when `data` is present.
        val games = data.games ?: throw ApolloException("No data found in response")
        // An empty list makes firstOrNull return null and so throws. When several games come back,
        // only the first is used and the rest are dropped.
        return games.firstOrNull() ?: throw ApolloException("No data found in response")
    }

}
