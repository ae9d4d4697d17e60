package app.graphql.models

import model.SendInvitation

data class SendInvitationWrapper(val sendInvitation: SendInvitation)
