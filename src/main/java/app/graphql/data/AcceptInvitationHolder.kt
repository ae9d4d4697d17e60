package app.graphql.data

import yc.AcceptInvitationData

data class AcceptInvitationHolder(val acceptInvitation: AcceptInvitationData) : com.apollographql.apollo3.api.Mutation.Data
