package app.graphql.models

import model.SendInvitation

data class SendInvitationWrapper(val sendInvitation: SendInvitation) : com.apollographql.apollo3.api.Mutation.Data
