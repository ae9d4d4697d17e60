package notifications

import android.content.Context
import android.widget.Toast
import app.achievement.AchievementUiAgentImpl
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The game session's achievement notifications: each time the server unlocks achievements of a profile
 * (AchievementDatabase2's unlock notifications), the player is shown each new one, which then waits for its
 * read receipt to the server (sent by the agent's background sync).
 */
class NotificationSession(
    private val client: AchievementUiAgentImpl,
    private val gamePlaySessionId: String,
    private val context: Context,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {
    val job = launch {
        val db = client.statRepository
        db.unlockNotifications.collect { profileGuid ->
            val unlocked = db.getNotifyEntries(profileGuid)
            Log.a(TAG, "session $gamePlaySessionId: ${unlocked.size} new unlocks of $profileGuid")
            withContext(Dispatchers.Main) {
                unlocked.forEach { Toast.makeText(context, context.getString(R.string.achievement_unlocked_notification, it.title ?: it.name), Toast.LENGTH_LONG).show() }
            }
            db.markAchievementsSeen(profileGuid)
        }
    }

    private companion object { const val TAG = "nf_achievement_notifications" }
}
