/*
 * Fetches the games discovery home page and returns its data. It builds the request input from
 * `path`, then wraps it in a FragmentAdapter with `gameKey` and the factory's boxshot and app icon
 * artwork requests. It runs this through the repository with `artworkKey` and returns the response
 * data, so callers get either data or an ApolloException.
 */
package app.pinot

import app.catalog.query.DiscoveryHomeData
import app.catalog.query.FragmentAdapter
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.artwork.ArtworkRequestFactory

class DiscoveryHomeFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkRequestFactory,
    private val path: String,
    private val gameKey: String?,
    private val artworkKey: String?,
) {

    suspend fun fetchDiscoveryHome(): DiscoveryHomeData {
        // The first argument is the query object itself, so the built input depends only on
        // `path`.
        val query = PinotGamesDiscoveryHomeQuery.createQuery(PinotGamesDiscoveryHomeQuery, path)
        val response = graphQLRepository.execute(
            FragmentAdapter(query, gameKey, graphQLArtworkParams.boxshotRequest(), graphQLArtworkParams.appIconRequest()),
            artworkKey,
        )
        // A response whose `data` is null becomes an ApolloException, so a successful return is
        // never null.
        return response.data ?: throw ApolloException("No data found in response")
    }

}
