/*
 * Mutation result data holding one non-null acceptInvitation field of type AcceptInvitationData.
 */
package app.graphql.data

import yc.AcceptInvitationData
import com.apollographql.apollo3.api.Mutation

data class AcceptInvitationHolder(val acceptInvitation: AcceptInvitationData) : Mutation.Data
