/*
 * Holds the nullable description carried in SendInvitation's duplicateInvitationError field.
 */
package model

data class DuplicateInvitationError(val description: String?)
