package testing

import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.startup.AppInitializer
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.ContinuationInterceptor

/**
 * Starts the SDK as a host's process starts it: Android creates the content providers of the merged
 * manifest (App Startup's InitializationProvider among them) before the app's code runs. Robolectric
 * doesn't, so a test calls this first. App Startup, the SDK and its platform keep what they made in
 * statics, which are cleared here as a new process would have them.
 */
object HostProcess {
    @JvmStatic
    fun start() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        NetflixGames::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, null)
        // Compose's main-thread dispatcher is one for the whole run. Robolectric drops the main looper's messages and
        // frame callbacks between tests, so a dispatch that an earlier test left waiting there would keep it marked as
        // scheduled, running nothing more: its dispatch runs here, as the frame that a new process would have.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        (AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(ui) as Choreographer.FrameCallback)
            .doFrame(System.nanoTime())
        val app = RuntimeEnvironment.getApplication()
        val providers: Array<ProviderInfo> =
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: emptyArray()
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<android.content.ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
    }
}
