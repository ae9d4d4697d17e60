package gamer

import app.graphql.operations.NgpProfileSwitchMutation
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import status.ErrorInfo
import status.StatusCodes

/**
 * Asks the server to switch the signed-in account to [profileGuid] (with its [pin]): the gamer profile's id, access
 * token and user id on success; a failure's text, or a network error when no answer came.
 */
class SwitchProfileRequest(private val repository: GraphQLRepository, private val profileGuid: String, private val pin: String?) {
    class GamerProfile(val gamerProfileId: String, val gamerAccessToken: String, val ucid: String?) {
        override fun toString(): String = "GamerProfile(gamerProfileId=$gamerProfileId)"
    }

    class Result(val status: Status, val gamerProfile: GamerProfile?, val message: String?)

    suspend fun execute(): Result {
        val answer = try {
            repository.execute(NgpProfileSwitchMutation(null, pin, profileGuid)).data?.ngpProfileSwitch
        } catch (e: Exception) {
            null
        } ?: return Result(ErrorInfo(StatusCode.NETWORK_ERROR), null, null)
        val success = answer.success
            ?: return Result(StatusCodes.SWITCH_PROFILE_FAILED, null, answer.failure?.localizedString?.value)
        return Result(StatusCodes.OK, GamerProfile(success.ngpProfile.id, success.accessToken.token, success.ngpAuthenticatedUser?.id), null)
    }
}
