/*
 * Carries an invitation-accept answer: a typename and three nullable outcomes, for success,
 * not-found and error.
 */
package yc

import models.InvitationNotFoundError
import models.SenderId

data class AcceptInvitationData(val typename: String, val acceptInvitationSuccess: SenderId?, val invitationNotFound: InvitationNotFoundError?, val acceptError: AcceptInvitationError?)
