/*
 * Holds a nullable description, carried in SendInvitation's sendInvitationError field.
 */
package model

data class SendInvitationError(val description: String?)
