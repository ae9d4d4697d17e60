/*
 * Fetches one page of the games discovery menu through the GraphQL repository. It asks for 20
 * games, with app icon and Netflix original artwork sizes from the artwork factory, and uses the
 * cursor given at construction to pick the page. Missing data and Apollo exceptions are turned
 * into Failure results with error codes.
 */
package com.netflix.games.discovery.network

import graphql.artwork.ArtworkRequestFactory
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import gamespage.GamesPageRequest
import status.DiscoveryErrorCode
import app.graphql.types.PageCapabilities
import app.pinot.SdkMenuPageQuery

internal class GamePageFetcher(
    private val cursor: String?,
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkRequestFactory
) {
    private companion object {
        /**
         * Loaded once for the class and shared by every fetcher instance.
         */
        private val menuPage: PageCapabilities = SdkMenuPageQuery.loadMenuPage(SdkMenuPageQuery)
    }

    suspend fun fetchPage(): DiscoveryPageResult {
        return try {
            val menuPageRequest = GamesPageRequest(
                gameCount = 20,
                appSize = graphQLArtworkParams.appIconRequest(),
                pinotImageSize = graphQLArtworkParams.netflixOriginalRequest(),
                pageCapabilities = menuPage
            )

            val response = graphQLRepository.execute(menuPageRequest, cursor)
            // A null anywhere along this chain, including a response with no data, becomes
            // ERROR_NO_DATA.
            val page = response.data?.pinotGamesSdkMenuPage?.gamesPageSection?.discoveryPage
            return if (page != null) {
                DiscoveryPageResult.Success(page = page)
            } else {
                DiscoveryPageResult.Failure(DiscoveryErrorCode.ERROR_NO_DATA)
            }
        } catch (e: ApolloNetworkException) {
            DiscoveryPageResult.Failure(DiscoveryErrorCode.ERROR_NETWORK, errorMessage = e.message)
        } catch (e: ApolloException) {
            DiscoveryPageResult.Failure(DiscoveryErrorCode.ERROR_INTERNAL, errorMessage = e.message)
        }
    }
}
