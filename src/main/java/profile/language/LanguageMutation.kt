package profile.language

import app.graphql.operations.ResetPreferredLanguageMutation
import app.identity.SetPreferredLanguageRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** A language change waiting to reach the server for a profile; an empty language resets it. */
data class LanguageMutation(val language: String, val profileGuid: String)

/** How a language call ended: done, to be tried again later (no network), or failed (tried again after a pause). */
enum class MutationResult { SUCCESS, INTERRUPT, FAILURE }

/** Saves a preferred language on the server. */
fun interface SetLanguageFunction {
    suspend operator fun invoke(mutation: LanguageMutation): MutationResult
}

/** Resets the preferred language on the server. */
fun interface ResetLanguageFunction {
    suspend operator fun invoke(mutation: LanguageMutation): MutationResult
}

/** Sends the change through the preferred-language request; a network error interrupts it. */
internal fun setLanguageThrough(userAgent: UserAgent) = SetLanguageFunction { mutation ->
    val result = SetPreferredLanguageRequest(userAgent, mutation.language).execute()
    when {
        result.isSuccess -> MutationResult.SUCCESS
        result.error?.code == -7 -> MutationResult.INTERRUPT
        else -> MutationResult.FAILURE
    }
}

/** Sends the reset mutation; a network error interrupts it. */
internal fun resetLanguageThrough(repository: () -> GraphQLRepository) = ResetLanguageFunction {
    try {
        val data = repository().execute(ResetPreferredLanguageMutation()).dataAssertNoErrors
        if (data.resetPreferredLanguage?.success != null) MutationResult.SUCCESS else MutationResult.FAILURE
    } catch (e: com.apollographql.apollo3.exception.ApolloNetworkException) {
        MutationResult.INTERRUPT
    } catch (e: com.apollographql.apollo3.exception.ApolloException) {
        MutationResult.FAILURE
    }
}
