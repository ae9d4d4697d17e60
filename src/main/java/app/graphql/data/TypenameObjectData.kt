/*
 * Holds an id with its list of received friendship InvitationData entries.
 */
package app.graphql.data

import app.graphql.adapters.InvitationData

data class TypenameObjectData(val id: String, val friendshipReceivedInvitations: List<InvitationData>)
