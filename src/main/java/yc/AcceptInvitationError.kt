/*
 * Holds an accept-invitation failure's nullable description text.
 */
package yc

data class AcceptInvitationError(val description: String?)
