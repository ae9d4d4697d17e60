package testing

import android.os.Looper
import com.netflix.games.social.ui.SocialScreenActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import app.social.SocialUiAgentImpl
import com.netflix.games.NetflixGames
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import presence.PendingInvite
import social.manager.BlockStatus

/** Runs [block] off the main thread while the main looper runs, for up to 20 s. */
fun <T> await(block: suspend () -> T): T {
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    val end = System.currentTimeMillis() + 20_000
    while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    check(job.isCompleted) { "timed out" }
    return runBlocking { job.await() }
}

/**
 * The SDK started as its host starts it, with the social agent on and the account's profile P1 chosen
 * (the start hands the agent the social flag, off here: no SOCIAL entitlement can be fetched; the account has it on).
 */
class SocialStart {
    val sdk: NetflixGames
    val agent: SocialUiAgentImpl
    val user: UserAgent

    init {
        HostProcess.start()
        sdk = NetflixGames.getInstance()
        agent = sdk.platform.appAgent.socialAgent
        user = sdk.platform.serviceLocator.get(UserAgent::class.java)!!
        (user as UserAgentImpl2).session.profiles =
            mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1","gamerProfileId":"G1","gamerAccessToken":"T1","ucid":"me"}""")))
        // The start hands the agent its flag (off) once; the test's hand-over comes after it.
        awaitStart(sdk.platform.appAgent)
        sdk.platform.appAgent.eventHandler!!.handleEvent(user, true)
        check(agent.isInitialized)
        (user as UserAgentImpl2).selectProfile("P1")
        // The agent starts in the background: its lists are read once it is initialized with the profile.
        await { while (agent.validateState().error != null) Thread.sleep(10) }
    }

    private val screens = mutableListOf<ActivityController<SocialScreenActivity>>()

    /** Opens the social screen of the menu's navigation event named [event]; [close] ends it. */
    fun open(event: String): SocialScreenActivity =
        Robolectric.buildActivity(SocialScreenActivity::class.java, SocialScreenActivity.intentFor(RuntimeEnvironment.getApplication(), event))
            .also { screens += it }.setup().get()

    /** Destroys the screens that [open] opened. */
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
    }

    /** Stores player [id] of profile P1 in [state], as a social event stores them. */
    fun store(id: String, state: BlockStatus, handle: String = "h-$id") =
        await { agent.socialDatabaseEventsApi.handleEvent(PendingInvite("P1", id, state, handle, "a-$id", PresenceStatus.OFFLINE, null, 7)) }
}
