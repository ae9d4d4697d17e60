/*
 * Sends a SetPreferredLanguageMutation, built in init, and reports either the saved language or an
 * error code with a message. execute stops early with code -3 when no profile is active. Otherwise
 * it runs the mutation and lets parseResponse map the reply's typename to data or an error. Apollo
 * failures become -7 for network errors and -1 for any other.
 */
package app.identity

import app.graphql.operations.PreferredLanguageHolder
import app.graphql.operations.PreferredLanguageResult
import app.graphql.operations.SetPreferredLanguageMutation
import app.graphql.types.NgpPlayerSavePreferredLanguageErrorType
import app.graphql.types.PlayerPreferredLanguageInvalidErrorType
import app.graphql.types.PlayerSavePreferredLanguageSuccessType
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Saves the current profile's preferred language.
 */
class SetPreferredLanguageRequest(userAgent: UserAgent, preferredLanguage: String) {
    private val userAgent: UserAgent
    private val request: SetPreferredLanguageMutation

    suspend fun execute(): NetflixResult<String?> {
        return try {
            // This return leaves execute at once and skips the mutation; the catch handles only
            // Apollo failures raised after this point.
            if (userAgent.currentProfile == null) {
                return NetflixResult.Companion.withError(-3)
            }
            val result = userAgent.graphQLRepository.execute(request)
            parseResponse((result.dataAssertNoErrors as PreferredLanguageHolder).preferredLanguageResult())
        } catch (exception: ApolloException) {
            // For example, a lost connection raises ApolloNetworkException and yields -7 with the
            // exception's message, while any other ApolloException yields -1.
            val code =
                if (exception is ApolloNetworkException) -7 else -1
            Log.error(
                "nf_SetPreferredLanguageRequest",
                exception,
                "Failed to save language preference"
            )
            NetflixResult.Companion.withError(code, exception.localizedMessage)
        }
    }

    private fun parseResponse(result: PreferredLanguageResult?): NetflixResult<String?> {
        return if (result?.typename() == PlayerSavePreferredLanguageSuccessType.type
                .name
        ) {
            // On success the data is the language the server sends back, not the value passed to
            // the constructor.
            NetflixResult.Companion.withData(result?.onSuccess()!!.language())
        } else if (result?.typename() == NgpPlayerSavePreferredLanguageErrorType.type
                .name
        ) {
            NetflixResult.Companion.withError(-1, result?.onError()?.message())
        } else if (result?.typename() == PlayerPreferredLanguageInvalidErrorType.type
                .name
        ) {
            // An invalid-language reply uses code -2004, which differs from the -1 used for a
            // generic save error.
            NetflixResult.Companion.withError(-2004, result?.onInvalidError()?.message())
        } else {
            Log.error(
                "nf_SetPreferredLanguageRequest",
                "Unknown type " + result?.typename().toString() + " returned"
            )
            // Null or unrecognised typenames end here with -1 and a fixed message instead of text
            // from the server.
            NetflixResult.Companion.withError(-1, "Couldn't parse response from server")
        }
    }

    init {
        this.userAgent = userAgent
        request = SetPreferredLanguageMutation(preferredLanguage)
    }
}
