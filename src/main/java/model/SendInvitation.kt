/*
 * Holds a send-invitation outcome: a typename string, a nullable receiver id, and three nullable
 * error objects.
 */
package model

import app.graphql.data.ReceiverId
import app.graphql.model.FriendshipAlreadyExistsError

data class SendInvitation(val typename: String, val receiverId: ReceiverId?, val duplicateInvitationError: DuplicateInvitationError?, val friendshipAlreadyExistsError: FriendshipAlreadyExistsError?, val sendInvitationError: SendInvitationError?)
