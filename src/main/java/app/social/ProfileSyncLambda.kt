/*
 * Suspend function object that syncs the current profile through a ProfileSyncTask built from the
 * outer agent's context, user agent, database API and GraphQL holder.
 */
package app.social

import social.operations.ProfileSyncTask

class ProfileSyncLambda(private val outer: SocialUiAgentImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        val profileSyncTask = ProfileSyncTask(
            context = outer.appContext,
            userAgent = outer.userAgent,
            mainInstance = outer.socialDatabaseEventsApi,
            graphQLRepositoryHolder = outer.graphQLRepositoryHolder
        )
        // Without a user agent or a current profile GUID, the sync is skipped, although the task
        // has already been constructed.
        val accountGuid = outer.userAgent?.currentProfileGuid ?: return
        profileSyncTask.sync(
            accountGuid = accountGuid,
            context = outer.appContext,
            mainInstance = outer.socialDatabaseEventsApi,
            graphQLHolder = outer.graphQLRepositoryHolder
        )
    }
}
