package app.social

import com.netflix.games.social.db.SocialPlayerEntry
import social.manager.SocialDatabaseManager

/**
 * Passes the returned friend entry to the social store.
 */
internal class SaveFriendEntryLambda {
    /**
     * Any exception thrown by cancelInvite reaches the caller.
     */
    suspend operator fun invoke(store: SocialDatabaseManager, entry: SocialPlayerEntry) {
        store.cancelInvite(entry)
    }
}
