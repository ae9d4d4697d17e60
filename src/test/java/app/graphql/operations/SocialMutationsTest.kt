/*
 * Checks the friendship and block mutations and the presence query. It checks the input object
 * each sends under its variable name and reads each union outcome through its typed branch.
 * Presence returns one entry per requested id.
 */
package app.graphql.operations

import app.graphql.types.AppStatusValue
import app.graphql.types.PlayerId
import app.graphql.types.ReceiverIdInput
import app.graphql.types.SenderIdInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Friendship mutations as the client sends them and reads their union outcomes back. */
class SocialMutationsTest {
    @Test
    fun invitationInputsAndOutcomes() {
        // The receiver id is wrapped in an input object under "input".
        val send = NgpFriendshipSendInvitationMutation(ReceiverIdInput("p2"))
        assertEquals("""{"input":{"receiverId":"p2"}}""", variablesOf(send))
        // A duplicate invitation carries a description, and the success field receiverId stays
        // null.
        val sent = dataOf(send, """{"ngpFriendship_sendInvitation":{"__typename":"NGPFriendship_DuplicateInvitationError","description":"pending"}}""").sendInvitation
        assertEquals("pending", sent.duplicateInvitationError!!.description)
        assertNull(sent.receiverId)

        val decline = NgpFriendshipRejectInvitationMutation(SenderIdInput("p3"))
        assertEquals("""{"input":{"senderId":"p3"}}""", variablesOf(decline))
        val declined = dataOf(decline, """{"ngpFriendship_rejectInvitation":{"__typename":"NGPFriendship_RejectInvitationSuccess","senderId":"p3"}}""")
        // The outcome is read through a property named exactly like the response field.
        assertEquals("p3", declined.ngpFriendship_rejectInvitation.rejectInvitationSuccess!!.senderId)
        assertNull(declined.ngpFriendship_rejectInvitation.rejectInvitationError)
    }

    @Test
    fun blockOutcomeAndPlayersPresence() {
        // The blocked player's id is sent inside an input object as playerId.
        val block = NgpPlayerPrivacyAddPlayerBlockMutation(PlayerId("p4"))
        assertEquals("""{"input":{"playerId":"p4"}}""", variablesOf(block))
        val duplicate = dataOf(block, """{"ngpPlayerPrivacy_addPlayerBlock":{"__typename":"NGPPlayerPrivacy_DuplicatePlayerBlockError","description":"already"}}""")
            .ngpPlayerPrivacy_addPlayerBlock
        assertEquals("already", duplicate.duplicatePlayerBlockError!!.description)
        assertNull(duplicate.success)

        // The ids are sent as a JSON array in the order given.
        val presence = NgpPlayersPresenceQuery(listOf("p5", "p6"))
        assertEquals("""{"ids":["p5","p6"]}""", variablesOf(presence))
        // The entries come back in order, either a player or a not-found error.
        val players = dataOf(presence, """{"ngpPlayers":[{"__typename":"NGPPlayer","id":"p5","presence":{"status":"ONLINE","activeAt":null,"app":null}},""" +
            """{"__typename":"NGPPlayerNotFoundError","playerId":"p6","localizedDescription":{"value":"gone"}}]}""").players!!
        // The presence status string is mapped to the AppStatusValue enum.
        assertEquals(AppStatusValue.ONLINE, players[0].player!!.presence!!.status)
        assertEquals("p6", players[1].playerNotFoundError!!.playerId)
        assertNull(players[1].player)
    }
}
