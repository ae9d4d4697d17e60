/*
 * Holds a reject-invitation outcome: a typename plus nullable success, not-found and other error
 * parts.
 */
package models

import app.graphql.model.Description7

data class RejectInvitationData(val typename: String, val rejectInvitationSuccess: RejectInvitationSuccess?, val invitationNotFoundError: InvitationNotFoundError?, val rejectInvitationError: Description7?)
