/*
 * Runs the given suspend block against the manager's socialDatabaseEventsApi store and the given
 * player entry.
 */
package app.social

import com.netflix.games.social.db.SocialPlayerEntry
import social.manager.SocialDatabaseManager

suspend fun PlayerEntryLambda(block: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    /* <this> */
    manager: SocialUiAgentImpl, entry: SocialPlayerEntry) {

    val store = manager.socialDatabaseEventsApi
    block(store, entry)
}
