/*
 * Saves a player entry by recording it as an accepted invite.
 */
package app.social

import com.netflix.games.social.db.SocialPlayerEntry
import social.manager.SocialDatabaseManager

suspend fun PlayerEntrySaveLambda(store: SocialDatabaseManager, entry: SocialPlayerEntry) {
    store.acceptInvite(entry)
}
