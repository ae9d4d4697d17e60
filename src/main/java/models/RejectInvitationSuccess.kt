/*
 * Holds one nullable senderId string for the reject-invitation success outcome.
 */
package models

data class RejectInvitationSuccess(val senderId: String?)
