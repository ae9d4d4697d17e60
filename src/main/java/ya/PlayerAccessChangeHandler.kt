package ya

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log

/** The SDK's own handler of player changes: logs each change. */
class PlayerAccessChangeHandler(private val context: Context) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        Log.d("nf_AccessServiceImpl", "player access changed in ${context.packageName}: $event")
    }
}
