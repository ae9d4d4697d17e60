/*
 * Checks the received-invitations query and the player lookup by handle. An invitation's sender is
 * read through separate fragment groups for player, presence, profile, viewer and game. The
 * document must select the sender fragment, and an unknown handle comes back as a not-found error.
 */
package app.graphql.operations

import app.graphql.types.AppStatusValue
import app.graphql.types.NGPPlayerInput
import com.apollographql.apollo3.api.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The incoming-invites query as the social sync sends it, and its senders read through the NGPPlayer fragment group. */
class SocialPlayerListsTest {
    @Test
    fun receivedInvitationsCarryTheSendersFragments() {
        val query = NgpReceivedInvitationsQuery()
        assertEquals("{}", variablesOf(query))
        // The document must select createdAt and the sender through an inline NGPPlayer fragment.
        assertEquals(true, query.document().contains("friendshipReceivedInvitations { createdAt sender { __typename ... on NGPPlayer { id publicIdentity"))
        // The sender JSON fills every group: handle, an unavailable profile icon, presence, social
        // evidence and block status.
        val sender = """{"__typename":"NGPPlayer","id":"p7","publicIdentity":{"__typename":"PublicIdentity","handle":{"handle":{"__typename":"UPIHandle","fullHandle":"ace#1"}}},""" +
            """"profileIcon":{"__typename":"NGPPlayer_ProfileIconUnavailableError","message":"none"},"presence":{"status":"ONLINE","activeAt":null,"app":null},""" +
            """"socialEvidence":[{"type":"MUTUAL_FRIEND"}],"block":{"status":"NOT_BLOCKED","createdAt":null}}"""
        val me = dataOf(query, """{"ngpCurrentPlayer":{"__typename":"NGPCurrentPlayer","id":"me","friendshipReceivedInvitations":[{"createdAt":"2024-05-01","sender":$sender}]}}""")
            .ngpCurrentPlayer!!.Data
        val invite = me.friendshipReceivedInvitations.single()
        assertEquals("2024-05-01", invite.createdAt)
        val player = invite.sender
        // Id, identity and icon come from the player group, and the other groups are read as
        // separate properties of the sender.
        assertEquals("p7", player.player.id)
        assertEquals("ace#1", player.player.publicIdentity!!.handle!!.handle!!.fullHandle)
        // An unavailable icon leaves the icon branch null.
        assertNull(player.player.profileIcon!!.onNGPPlayer_ProfileIcon)
        assertEquals(AppStatusValue.ONLINE, player.presence.presence!!.status)
        assertEquals("MUTUAL_FRIEND", player.profile.socialEvidence.single().type)
        assertEquals("NOT_BLOCKED", player.viewer.block.status)
        // The sender JSON carries no game, so onGame is null.
        assertNull(player.game.onGame)
    }

    @Test
    fun playerByHandleNotFound() {
        // The absent id is left out, so only the handle is sent inside input.
        val query = NgpPlayerQuery(NGPPlayerInput(Optional.Absent, Optional.Present("ace#2")))
        assertEquals("""{"input":{"handle":"ace#2"}}""", variablesOf(query))
        // The not-found error echoes the looked-up handle as playerId.
        val outcome = dataOf(query, """{"ngpPlayer":{"__typename":"NGPPlayerNotFoundError","playerId":"ace#2","localizedDescription":{"value":"no such player"}}}""").player!!
        assertEquals("ace#2", outcome.playerNotFoundError!!.playerId)
        assertNull(outcome.player)
    }
}
