/*
 * Runs one GraphQL section query through the repository and turns each Apollo outcome into a
 * DiscoverySectionResult instead of letting ApolloException reach the caller. A network exception
 * becomes ERROR_NETWORK, any other Apollo exception becomes ERROR_INTERNAL, and a response without
 * a carousel section becomes ERROR_NO_DATA. Each instance is bound to the section id, cursor and
 * locale it was built with.
 */
package com.netflix.games.discovery.network

import graphql.artwork.ArtworkRequestFactory
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import status.DiscoveryErrorCode
import queries.SectionQuery

internal class DiscoverySectionFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkRequestFactory,
    private val sectionId: String?,
    private val sectionCursor: String,
    private val locale: String?,
) {
    suspend fun fetchSection() : DiscoverySectionResult {
        val response = try {
            graphQLRepository.execute(
                SectionQuery(
                    cursor = sectionCursor,
                    locale = locale,
                    entryLimit = DISCOVERY_SECTION_LIMIT,
                    appIconArgs = graphQLArtworkParams.appIconRequest(),
                    boxartArgs = graphQLArtworkParams.netflixOriginalRequest(),
                ),
                sectionId,
            )
        } catch (e: ApolloNetworkException) {
            // ApolloNetworkException is a subclass of ApolloException, so this clause must stay
            // above the general one or network failures would be reported as ERROR_INTERNAL.
            return DiscoverySectionResult.Failure(DiscoveryErrorCode.ERROR_NETWORK, e.message)
        } catch (e: ApolloException) {
            return DiscoverySectionResult.Failure(DiscoveryErrorCode.ERROR_INTERNAL, e.message)
        }
        try {
            // A null at any link (no data, no pinotSectionByCursor, or no carouselSection) makes
            // the whole chain null and so gives ERROR_NO_DATA.
            val sectionData = response.data?.pinotSectionByCursor?.carouselSection
            if (sectionData != null) {
                return DiscoverySectionResult.Success(sectionData)
            } else {
                return DiscoverySectionResult.Failure(DiscoveryErrorCode.ERROR_NO_DATA)
            }
        } catch (e: ApolloNetworkException) {
            return DiscoverySectionResult.Failure(DiscoveryErrorCode.ERROR_NETWORK, e.message)
        } catch (e: ApolloException) {
            return DiscoverySectionResult.Failure(DiscoveryErrorCode.ERROR_INTERNAL, e.message)
        }
    }

    companion object {
        // Number of entries requested per section page
        private const val DISCOVERY_SECTION_LIMIT = 20
    }
}
