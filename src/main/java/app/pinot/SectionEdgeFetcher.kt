/*
 * Fetches one section by id, starting from an optional cursor. It sends a SectionEdgeInput with
 * the boxshot and app icon artwork requests, passing `path` where the other fetchers pass
 * `artworkKey`. It returns the section nested under pinotSectionEdge.edge.node, and a null at any
 * link of that chain throws ApolloException. The companion's unscrambleText XORs each character
 * against a key table that is built once, on first use.
 */
package app.pinot

import app.catalog.model.PinotSectionData
import app.catalog.query.SectionEdgeInput
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.artwork.ArtworkRequestFactory

class SectionEdgeFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkRequestFactory,
    private val path: String?,
    private val sectionEdgeId: String,
    private val cursor: String?,
) {

    companion object {
        private var keyTable: CharArray? = null

        /**
         * Character i is XORed with table entry i, so applying the function twice restores the
         * input. Table values lie in 0..62, and an input longer than 32767 characters throws
         * IndexOutOfBoundsException.
         */
        fun unscrambleText(input: String): String {
            if (keyTable == null) {
                val k = CharArray(32767)
                var z = 3

                for (i in k.indices) {
                    z = (z + (z xor i) + 82) % 63
                    k[i] = z.toChar()
                }

                keyTable = k
            }

            val arr = input.toCharArray()

            for (i in arr.indices) {
                arr[i] = (arr[i].code xor keyTable!![i].code).toChar()
            }

            return String(arr)
        }
    }

    suspend fun fetchSectionEdge(): PinotSectionData {
        val response = graphQLRepository.execute(
            SectionEdgeInput(
                cursor = cursor,
                sectionId = sectionEdgeId,
                boxshot = graphQLArtworkParams.boxshotRequest(),
                appIcon = graphQLArtworkParams.appIconRequest(),
            ),
            path,
        )
        val data = response.data
        return data?.pinotSectionEdge?.edge?.node?.section
            ?: throw ApolloException("No data found in response")
    }

}
