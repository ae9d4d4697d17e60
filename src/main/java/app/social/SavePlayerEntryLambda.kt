package app.social

import com.netflix.games.social.db.SocialPlayerEntry
import social.manager.SocialDatabaseManager

/**
 * Passes the returned player entry to the social store.
 */
internal class SavePlayerEntryLambda {
    /**
     * Any exception thrown by connect reaches the caller.
     */
    suspend operator fun invoke(store: SocialDatabaseManager, entry: SocialPlayerEntry) {
        store.connect(entry)
    }
}
