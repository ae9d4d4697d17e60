/*
 * Suspend function object that, on each call, builds an IncomingInvitesOperation from the outer
 * agent's context, user agent, database API and GraphQL holder, then starts its incoming invites
 * sync.
 */
package app.social

import social.operations.IncomingInvitesOperation

class IncomingInvitesSyncLambda(private val outer: SocialUiAgentImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        IncomingInvitesOperation(
            context = outer.appContext,
            userAgent = outer.userAgent,
            socialDbManager = outer.socialDatabaseEventsApi,
            socialNetwork = outer.graphQLRepositoryHolder
        ).launchIncomingInvitesSync()
    }
}
