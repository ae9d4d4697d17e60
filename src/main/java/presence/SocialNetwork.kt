/*
 * Gathers the social server's GraphQL calls for one profile: reads of invitations, suggestions,
 * single players and privacy settings, and mutations that accept, invite, remove, decline, block,
 * unblock, report or set a privacy scope. Every call runs through answerOf, which turns Apollo
 * exceptions and data-less answers into error results, so callers get a NetflixResult instead of a
 * throw. Player answers become PendingInvite through toInvite, with the relationship state each
 * query supplies. Mutation answers go through changed, which succeeds when the answer's success
 * field is non-null.
 */
package presence

import app.graphql.data.RecommendedPlayer
import app.graphql.operations.NgpFriendshipAcceptInvitationMutation
import app.graphql.operations.NgpFriendshipRecommendationsQuery
import app.graphql.operations.NgpFriendshipRejectInvitationMutation
import app.graphql.operations.NgpFriendshipRemoveFriendMutation
import app.graphql.operations.NgpPlayerPrivacyAddPlayerBlockMutation
import app.graphql.operations.NgpPlayerPrivacyUpdatePrivacySettingMutation
import app.graphql.operations.NgpPlayerQuery
import app.graphql.operations.NgpReceivedInvitationsQuery
import app.graphql.operations.ReportPlayerMutation
import app.graphql.types.AppStatusValue
import app.graphql.types.GameReport
import app.graphql.types.NGPFriendship_RemoveFriendInput
import app.graphql.types.NGPPlayerInput
import app.graphql.types.PlayerId
import app.graphql.types.ScopeValue
import app.graphql.types.SenderIdInput
import app.graphql.types.SettingScopeValue
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import schema.PresenceEntry
import social.manager.BlockStatus
import social.player.ReportPlayerData

/** The social server: one player as a friend of the profile. */
interface SocialNetwork {
    suspend fun getFriend(profileGuid: String, friendGuid: String): NetflixResult<PendingInvite>
}

/** The social server reached through the GraphQL repository (set once the profile is active). */
class GraphQLSocialNetwork(var graphQLRepository: GraphQLRepository? = null) : SocialNetwork {
    /**
     * Looks the friend up by id only, with the handle Absent, and tags the result CONNECTED. While
     * no repository is set, no request is sent and the result is error -2.
     */
    override suspend fun getFriend(profileGuid: String, friendGuid: String): NetflixResult<PendingInvite> =
        graphQLRepository?.let { PlayerLookup(it, profileGuid, NGPPlayerInput(Optional.Present(friendGuid), Optional.Absent), BlockStatus.CONNECTED).execute() }
            ?: NetflixResult.withError(-2, null)
}

/** Runs [call], its data mapped by [map]; a network failure is -7, a missing answer or other failure -1. */
internal suspend fun <D : Operation.Data, T> answerOf(call: suspend () -> ApolloResponse<D>, map: (D) -> NetflixResult<T>): NetflixResult<T> = try {
    // The call runs inside the try, so an exception thrown by the repository ends in one of the
    // catches below instead of reaching the caller.
    val response = call()
    // Present data wins even when errors came back too. With no data, the first error's message is
    // used, falling back to a fixed text when the errors list is null or empty.
    response.data?.let(map) ?: NetflixResult.withError(-1, response.errors?.firstOrNull()?.message ?: "Empty response from server")
} catch (e: ApolloNetworkException) {
    // This catch must come before the ApolloException one: ApolloNetworkException is a subclass of
    // it and would otherwise be reported as -1.
    NetflixResult.withError(-7, e.message)
} catch (e: ApolloException) {
    // Any other Apollo failure ends as -1 with the exception's message.
    NetflixResult.withError(-1, e.message)
}

/** A player as the server reports it to [profileGuid]; a block the player made shows as BLOCKED, else [state]. */
internal fun RecommendedPlayer.toInvite(profileGuid: String, state: BlockStatus) = PendingInvite(
    profileGuid, player.id, if (viewer.block.status == "BLOCKED") BlockStatus.BLOCKED else state,
    player.publicIdentity?.handle?.handle?.fullHandle, player.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
    if (presence.presence?.status == AppStatusValue.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE,
    presence.presence?.app?.title, game.onGame?.gameId,
)

/** The invitations the profile received, their senders as incoming invites. */
class IncomingInvitesQuery(private val repository: GraphQLRepository, private val profileGuid: String) {
    // Each invitation's sender becomes an INCOMING_INVITE entry. A missing current player or
    // invitation list yields an empty list, not an error.
    suspend fun execute(): NetflixResult<List<PendingInvite>> = answerOf({ repository.execute(NgpReceivedInvitationsQuery(), profileGuid) }) { data ->
        NetflixResult.withData(data.ngpCurrentPlayer?.Data?.friendshipReceivedInvitations.orEmpty().map { it.sender.toInvite(profileGuid, BlockStatus.INCOMING_INVITE) })
    }
}

/** The players the server suggests to the profile as friends. */
class SuggestedFriendsQuery(private val repository: GraphQLRepository, private val profileGuid: String) {
    /**
     * Suggestions are tagged SUGGESTED unless the viewer's block status reads BLOCKED. A missing
     * current player gives an empty list.
     */
    suspend fun execute(): NetflixResult<List<PendingInvite>> = answerOf({ repository.execute(NgpFriendshipRecommendationsQuery(), profileGuid) }) { data ->
        NetflixResult.withData(data.ngpCurrentPlayer?.friendshipRecommendations.orEmpty().map { it.player.toInvite(profileGuid, BlockStatus.SUGGESTED) })
    }
}

/** One player by id or handle: -6003 when not found, -6004 when the lookup failed. */
class PlayerLookup(private val repository: GraphQLRepository, private val profileGuid: String, private val input: NGPPlayerInput, private val state: BlockStatus) {
    suspend fun execute(): NetflixResult<PendingInvite> = answerOf({ repository.execute(NgpPlayerQuery(input), profileGuid) }) { data ->
        val outcome = data.player
        // Three cases from the server's outcome: a found player, a not-found error, or anything
        // else. The last case includes a null outcome.
        when {
            // The caller's state is applied here, so the same lookup serves friends (CONNECTED)
            // and handle searches (NONE).
            outcome?.player != null -> NetflixResult.withData(outcome.player.toInvite(profileGuid, state))
            // The server's localized description, if any, becomes the error message. The -6004
            // branch likewise passes on the lookup error's text, which is null when the outcome
            // itself is null.
            outcome?.playerNotFoundError != null -> NetflixResult.withError(-6003, outcome.playerNotFoundError.localizedDescription?.toString())
            else -> NetflixResult.withError(-6004, outcome?.playerLookupError?.localizedDescription?.toString())
        }
    }
}

/** A player by handle; the lookup tells no relationship. */
class PlayerByHandleQuery(repository: GraphQLRepository, profileGuid: String, handle: String) {
    /**
     * With the id Absent and the handle Present, the server matches by handle alone.
     */
    private val lookup = PlayerLookup(repository, profileGuid, NGPPlayerInput(Optional.Absent, Optional.Present(handle)), BlockStatus.NONE)
    suspend fun execute(): NetflixResult<PendingInvite> = lookup.execute()
}

/** A relationship change: the player's id when the server's outcome is its success, else -1 with the outcome's type. */
private fun changed(id: String, typename: String, success: Boolean): NetflixResult<SocialOperationResult> =
    if (success) NetflixResult.withData(SocialOperationResult(id)) else NetflixResult.withError(-1, typename)

/** Accepts the invitation of [id]. */
class ConnectOperation(private val repository: GraphQLRepository, private val id: String) {
    // Success means the acceptInvitationSuccess branch is present. Otherwise the typename the
    // server returned becomes the error text.
    suspend fun execute() = answerOf({ repository.execute(NgpFriendshipAcceptInvitationMutation(SenderIdInput(id))) }) {
        changed(id, it.acceptInvitation.typename, it.acceptInvitation.acceptInvitationSuccess != null)
    }
}

/** Sends [id] a friend invitation. */
class InviteOperation(private val repository: GraphQLRepository, private val id: String) {
    /**
     * Here success is judged by a non-null receiverId in the answer rather than by a success
     * object.
     */
    suspend fun execute() = answerOf({ repository.execute(app.graphql.operations.NgpFriendshipSendInvitationMutation(app.graphql.types.ReceiverIdInput(id))) }) {
        changed(id, it.sendInvitation.typename, it.sendInvitation.receiverId != null)
    }
}

/** Ends the friendship (or the invitation) with [id]. */
class CancelInviteOperation(private val repository: GraphQLRepository, private val id: String) {
    /**
     * Succeeds when the answer carries the removed player's id.
     */
    suspend fun execute() = answerOf({ repository.execute(NgpFriendshipRemoveFriendMutation(NGPFriendship_RemoveFriendInput(id))) }) {
        changed(id, it.removeFriend.typename, it.removeFriend.playerId != null)
    }
}

/** Declines the invitation of [id]. */
class DeclineInviteOperation(private val repository: GraphQLRepository, private val id: String) {
    /**
     * Succeeds when the rejectInvitationSuccess branch is present; otherwise the answer's typename
     * is the error text.
     */
    suspend fun execute() = answerOf({ repository.execute(NgpFriendshipRejectInvitationMutation(SenderIdInput(id))) }) {
        changed(id, it.ngpFriendship_rejectInvitation.typename, it.ngpFriendship_rejectInvitation.rejectInvitationSuccess != null)
    }
}

/** Blocks [id]. */
class BlockPlayerOperation(private val repository: GraphQLRepository, private val id: String) {
    /**
     * The block counts as done only when the answer's success field is set.
     */
    suspend fun execute() = answerOf({ repository.execute(NgpPlayerPrivacyAddPlayerBlockMutation(PlayerId(id))) }) {
        changed(id, it.ngpPlayerPrivacy_addPlayerBlock.typename, it.ngpPlayerPrivacy_addPlayerBlock.success != null)
    }
}

/** Reports a player's handle or behaviour. */
class ReportPlayerOperation(private val repository: GraphQLRepository, private val report: ReportPlayerData) {
    /**
     * The report sends the handle, the reason and both option flags as Present, with the second
     * field Absent. The result carries report.id, and only an isSuccess of true counts, so a null
     * isSuccess is a failure.
     */
    suspend fun execute() = answerOf({
        repository.execute(ReportPlayerMutation(GameReport(report.handle, Optional.Absent, Optional.Present(report.reason),
            Optional.Present(report.optionIB), Optional.Present(report.optionIGH))))
    }) { changed(report.id, it.reportPlayer.typename, it.reportPlayer.result.isSuccess == true) }
}

/** Sets who sees the game the player plays. */
class GamePresenceOperation(private val repository: GraphQLRepository, private val scope: ScopeValue) {
    /**
     * The setting is named by GAME_PRESENCE and applied at the given scope. On success the
     * result's id is that same constant, not a player id.
     */
    suspend fun execute() = answerOf({ repository.execute(NgpPlayerPrivacyUpdatePrivacySettingMutation(SettingScopeValue(GAME_PRESENCE, scope))) }) {
        changed(GAME_PRESENCE, it.ngpPlayerPrivacyUpdatePrivacySetting.__typename, it.ngpPlayerPrivacyUpdatePrivacySetting.setting != null)
    }
}

/** The player's privacy settings. */
class PresenceSource(private val repository: GraphQLRepository) {
    /**
     * A null settings list becomes empty; individual entries may still be null.
     */
    suspend fun fetch(): NetflixResult<List<PresenceEntry?>> = answerOf({ repository.execute(app.graphql.operations.NgpPlayerPrivacySettingsQuery()) }) {
        NetflixResult.withData(it.privacySettings.settings.orEmpty())
    }
}

/**
 * Used both as the setting name sent to the server and as the id reported back on success.
 */
private const val GAME_PRESENCE = "GAME_PRESENCE"

/** Unblocks [id]. */
class UnblockPlayerOperation(private val repository: GraphQLRepository, private val id: String) {
    /**
     * Success is a non-null unblockedId in the answer.
     */
    suspend fun execute() = answerOf({ repository.execute(app.graphql.operations.NgpPlayerPrivacyRemovePlayerBlockMutation(app.graphql.types.PlayerIdInput(id))) }) {
        changed(id, it.ngpPlayerPrivacyRemovePlayerBlock.__typename, it.ngpPlayerPrivacyRemovePlayerBlock.unblockedId != null)
    }
}
