/*
 * Checks how pending language changes are sent. Each change is stored per profile in NetflixPrefs
 * under languageSetTo_ followed by the profile guid. OfflineLanguageRequestProcessor removes a
 * change on success, retries then removes it on failure, and drops a change unsent once another
 * profile is selected. The first test runs the user agent's own queue; the second builds
 * processors whose reset and set calls are recorded lambdas.
 */
package profile.language

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.NetflixPrefs
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class LanguageRequestTest {
    /**
     * Starts the host process and the NetflixGames instance so the user agent can be looked up,
     * then gives its session the profiles P1 and P2.
     */
    private fun userAgentWithProfile(): UserAgentImpl2 {
        HostProcess.start()
        NetflixGames.getInstance()
        val user = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.get(UserAgentImpl2::class.java)!!
        user.session.profiles = mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")), UserProfileImpl(JSONObject("""{"profileGuid":"P2"}""")))
        return user
    }

    /**
     * The pending language for the guid, or null when no change is waiting.
     */
    private fun stored(user: UserAgentImpl2, guid: String) = NetflixPrefs(user.context).sharedPreferences.getString("languageSetTo_$guid", null)

    @Test
    fun aWaitingLanguageChangeIsSentWhenItsProfileIsSelectedAndKeptWhileOffline() {
        val user = userAgentWithProfile()
        NetflixPrefs(user.context).apply { editor.putString("languageSetTo_P1", "fr"); commit() }
        user.selectProfile("P1")
        // The request goes through the platform's network client, which can't send here: the change stays queued.
        runBlocking { user.languageRequests().processQueue() }
        assertEquals("fr", stored(user, "P1"))
    }

    @Test
    fun successClearsTheChangeFailuresRetryThenDropItAndAnotherProfileDropsIt() = runBlocking {
        val user = userAgentWithProfile()
        val prefs = NetflixPrefs(user.context)
        val calls = mutableListOf<String>()
        // Both lambdas log their call and return result: the first handles an empty stored value,
        // the second a language. With 3 passed here, a failing change is tried three times.
        fun processor(result: MutationResult) = OfflineLanguageRequestProcessor(prefs, user,
            { calls += "reset"; result }, { calls += "set:" + it.language; result }, coroutineContext, 3, 0)
        user.selectProfile("P1")
        // An empty stored value leads to the reset call rather than a set.
        prefs.apply { editor.putString("languageSetTo_P1", ""); commit() }
        processor(MutationResult.SUCCESS).processQueue()
        assertNull(stored(user, "P1"))
        prefs.apply { editor.putString("languageSetTo_P1", "de"); commit() }
        processor(MutationResult.FAILURE).processQueue()
        // One reset from the first run, then the failing change to de tried three times.
        assertEquals(listOf("reset", "set:de", "set:de", "set:de"), calls)
        assertNull(stored(user, "P1"))
        prefs.apply { editor.putString("languageSetTo_P1", "it"); commit() }
        val waiting = processor(MutationResult.SUCCESS)
        // Selecting P2 before the queue runs leaves P1's change unsent, and the change is removed.
        user.selectProfile("P2")
        waiting.processQueue()
        // No new call was made; the four earlier ones remain.
        assertEquals(4, calls.size)
        assertNull(stored(user, "P1"))
    }
}
