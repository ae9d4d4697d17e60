/*
 * Tracks the app's activities for the platform: the resumed activity, held weakly, and a count of
 * started activities whose rise from zero tells the ForegroundTracker's listeners that the app
 * came to the foreground. getRegistry makes one registry per locator and registers it there.
 * Making one also puts a ServiceHolder in the locator when no ServiceSource is present.
 */
package app.userinit

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.auth.login.ServiceHolder
import app.auth.login.ServiceSource
import com.netflix.mediaclient.service.NetflixPlatform
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** The platform's registry as the access service sees it: services, the game session, the resumed activity and app foreground. */
class PlatformRegistry(private val locator: ServiceLocator, app: Application?) : Application.ActivityLifecycleCallbacks {
    private var resumed: WeakReference<Activity>? = null
    private var started = 0
    val foregroundTracker = ForegroundTracker()

    init {
        // AppAgent runs the same check under the locator's lock, so whichever comes first
        // registers the holder.
        if (locator.get(ServiceSource::class.java) == null) locator.register(ServiceHolder())
        app?.registerActivityLifecycleCallbacks(this)
    }

    fun <T> lookup(type: Class<T>): T? = locator.lookup(type)

    fun getSessionState(): PlatformRegistry = this

    /** The activity in front, if any. */
    val currentActivity: Activity?
        get() = resumed?.get()

    class ForegroundTracker {
        private val listeners = CopyOnWriteArrayList<Runnable>()
        fun addListener(listener: Runnable) { listeners += listener }
        internal fun onForeground() = listeners.forEach { it.run() }
    }

    /**
     * Foreground fires on the step from 0 to 1. With two activities started the count is 2, and it
     * fires again only on a start after both have stopped.
     */
    override fun onActivityStarted(activity: Activity) { if (started++ == 0) foregroundTracker.onForeground() }
    override fun onActivityStopped(activity: Activity) { if (started > 0) started-- }
    override fun onActivityResumed(activity: Activity) { resumed = WeakReference(activity) }
    /**
     * A pause of some other activity leaves the resumed one in place.
     */
    override fun onActivityPaused(activity: Activity) { if (resumed?.get() === activity) resumed = null }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** The platform's one registry, made on first use and kept in its locator. */
fun NetflixPlatform.getRegistry(): PlatformRegistry = synchronized(serviceLocator) {
    // Locked on the locator so that two threads cannot each make a registry; a context that is not
    // an Application gives a registry with no lifecycle tracking.
    serviceLocator.get(PlatformRegistry::class.java)
        ?: PlatformRegistry(serviceLocator, gameAppContext.context as? Application).also { serviceLocator.register(it) }
}
