package app.social

import agent.state.Agent2
import app.graphql.operations.CreateAutoLoginTokenMutation
import auth.AuthResult
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.service.user.UserAgent
import status.ResultStatus

/** The social services that SocialServicesProvider hands out: the game's features, the configuration agent and the user agent. */
class SocialServices(val features: Any?, val gamesAgent: Agent2, val userAgent: UserAgent) {
    /** A one-time token that signs the player in to the social web view (its scope is chosen). */
    suspend fun createAutoLoginToken(): AuthResult = try {
        AuthResult(ResultStatus.Ok, userAgent.graphQLRepository.execute(CreateAutoLoginTokenMutation("ACCOUNT_LITE_SESSION_TRANSFER")).dataAssertNoErrors.createAutoLoginToken)
    } catch (e: ApolloException) {
        AuthResult(ResultStatus.Unknown, null)
    }
}
