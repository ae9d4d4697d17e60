package notifications

import agent.ConnectionState
import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

/** The SDK notification manager that PrideLioAgent builds: it holds the notifications registered with it until reset. */
class ErrorConfigStore(
    val context: Context,
    val connectionState: ConnectionState,
    val gameMenuButtonInfoProvider: GameMenuButtonInfoProvider,
    val coroutineContext: CoroutineContext,
) {
    val notifications = CopyOnWriteArrayList<Any>()

    fun register(notification: Any) {
        notifications += notification
    }

    fun reset() = notifications.clear()
}
