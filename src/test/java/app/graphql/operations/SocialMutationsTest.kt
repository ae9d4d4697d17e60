package app.graphql.operations

import app.graphql.types.ReceiverIdInput
import app.graphql.types.SenderIdInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Friendship mutations as the client sends them and reads their union outcomes back. */
class SocialMutationsTest {
    @Test
    fun invitationInputsAndOutcomes() {
        val send = NgpFriendshipSendInvitationMutation(ReceiverIdInput("p2"))
        assertEquals("""{"input":{"receiverId":"p2"}}""", variablesOf(send))
        val sent = dataOf(send, """{"ngpFriendship_sendInvitation":{"__typename":"NGPFriendship_DuplicateInvitationError","description":"pending"}}""").sendInvitation
        assertEquals("pending", sent.duplicateInvitationError!!.description)
        assertNull(sent.receiverId)

        val decline = NgpFriendshipRejectInvitationMutation(SenderIdInput("p3"))
        assertEquals("""{"input":{"senderId":"p3"}}""", variablesOf(decline))
        val declined = dataOf(decline, """{"ngpFriendship_rejectInvitation":{"__typename":"NGPFriendship_RejectInvitationSuccess","senderId":"p3"}}""")
        assertEquals("p3", declined.ngpFriendship_rejectInvitation.rejectInvitationSuccess!!.senderId)
        assertNull(declined.ngpFriendship_rejectInvitation.rejectInvitationError)
    }
}
