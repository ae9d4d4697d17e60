/*
 * Mutation result data holding a non-null SendInvitation.
 */
package app.graphql.models

import model.SendInvitation
import com.apollographql.apollo3.api.Mutation

data class SendInvitationWrapper(val sendInvitation: SendInvitation) : Mutation.Data
