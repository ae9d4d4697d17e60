package app.graphql.data

import yc.AcceptInvitationData

data class AcceptInvitationHolder(val acceptInvitation: AcceptInvitationData)
