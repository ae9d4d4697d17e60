/*
 * Holds one nullable description, carried in RejectInvitationData's invitationNotFoundError field.
 */
package models

data class InvitationNotFoundError(val description: String?)
