/*
 * Runs one GraphQL query through the user agent's repository and turns the Apollo response into an
 * OperationResult that carries either an error code or the mapped slot values, together with the
 * response's trace id. The companion's decode fills a shared table on first call and XORs each
 * character with the table entry at its position.
 */
package app.graphql

import app.operation.OperationResult
import app.sdk.GraphQlQuery
import app.sdk.SlotsData
import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import graphql.artwork.extractTraceId
import graphql.artwork.hasPermissionDenied

class GraphQlFetcher(
    private val userAgent: UserAgent,
    private val reqUuid: String,
) {
    suspend fun fetchResult(): OperationResult {
        val graphQLRepository = userAgent.graphQLRepository
        // The untyped result is cast to ApolloResponse, so any other return type throws
        // ClassCastException here.
        val response = graphQLRepository.execute(
            GraphQlQuery(),
            requestUuid = reqUuid
        ) as ApolloResponse<*>
        // Permission denial is checked first, so a denied response yields -3 even when data is
        // present. A response with no errors and non-null data gives null, meaning success, and
        // anything else gives -1.
        val code = if (hasPermissionDenied(response)) {
            -3
        } else if (!response.hasErrors() && response.data != null) {
            null
        } else {
            -1
        }
        return if (code != null) {
            OperationResult(NetflixResult.withError(code), extractTraceId(response))
        } else {
            // Reached only when code is null, so the response has no errors and non-null data. The
            // cast assumes the query's data is SlotsData.
            val rawList = (response.dataAssertNoErrors as SlotsData).slots()
            OperationResult(NetflixResult.withData(rawList.map { it.value() }), extractTraceId(response))
        }
    }

    companion object {
        // Lookup table for decode(), built on first use.
        @JvmField
        var decodeTable: CharArray? = null

        // Reverses the position-keyed XOR encoding of string constants.
        @JvmStatic
        fun decode(s: String): String {
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var key = 3
                for (i in 0 until 32767) {
                    // The sum is non-negative and reduced mod 63, so every entry lies in 0..62 and
                    // only the low six bits of a character are flipped.
                    key = (key + (key xor i) + 7) % 63
                    table[i] = key.toChar()
                }
            }
            val table = decodeTable!!
            val out = CharArray(s.length)
            val chars = s.toCharArray()
            // Character i uses table[i], so input longer than 32767 characters indexes past the
            // table and throws. Because XOR undoes itself, applying decode twice returns the
            // input.
            for (i in s.indices) {
                out[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(out)
        }
    }
}
