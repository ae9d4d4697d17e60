/*
 * Tests push-token registration and revocation in NotificationsServiceImpl, and the login tracking
 * around them. Some tests start the whole platform through HostProcess and NetflixGames and take
 * the service from its locator; one builds the service by hand on a locator holding only a license
 * agent. The last test drives the server checkers directly with canned GraphQL answers. It turns
 * their callbacks into suspending results, so each server outcome can be matched to an
 * AccessResultHolder value.
 */
package app.notification

import app.access.AccessResultHolder
import app.common.AccessLogger
import app.drm.cipher.ClientConfig
import app.messaging.AppConfigStore
import app.messaging.RegisterServerError
import app.messaging.RegisterTimeoutError
import app.messaging.LoginStateProvider
import app.messaging.RevokeServerError
import app.messaging.RevokeTimeoutError
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msg.AccountStatusChecker
import com.netflix.mediaclient.service.msg.StatusChecker
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AnsweringRepository
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    /**
     * NetflixGames.getInstance() is called for its side effect before the platform is read, and
     * the !! fails the test if no platform was set.
     */
    private fun startedPlatform() = HostProcess.start().let { NetflixGames.getInstance(); NetflixPlatformProvider.getNetflixPlatform()!! }

    @Test
    fun registeringThePushTokenWaitsForTheNetworkClientWhichFailsToStartHere() {
        val service = startedPlatform().serviceLocator.get(NotificationsServiceImpl::class.java)!!
        val result = runBlocking { service.registerToken(NotificationToken("push-token")) }
        assertTrue(result is AccessResultHolder.Error && result.error is AppConfigStore)
    }

    @Test
    fun registerAndRevokeEndInTheirTimeoutErrorsWhileTheNetworkClientIsStillStarting() {
        val context = RuntimeEnvironment.getApplication()
        val locator = ServiceLocator()
        // Only this agent, named "license" and implementing ClientConfig, is in the locator.
        locator.register(object : AgentBase(PlatformClientContext(context), emptyList<Any>()), ClientConfig {
            override fun getAgentName() = "license"
        })
        val service = NotificationsServiceImpl(context, locator, Logger, AccessLogger(), "nf_push", 100)
        // Runs on a pool thread, bounded by get's ten-second wait, so a call that never returns
        // fails the test instead of blocking it; register is awaited before revoke.
        val results = CompletableFuture.supplyAsync {
            runBlocking { listOf(service.registerToken(NotificationToken("push-token")), service.revokeToken(NotificationToken("push-token"))) }
        }.get(10, TimeUnit.SECONDS)
        assertEquals(listOf(AccessResultHolder.Error(RegisterTimeoutError), AccessResultHolder.Error(RevokeTimeoutError)), results)
    }

    @Test
    fun theLoginTrackerHearsTheSignOut() {
        val platform = startedPlatform()
        val userAgent = platform.serviceLocator.get(UserAgentImpl2::class.java)!!
        val tracker = platform.serviceLocator.get(LoginStateTracker::class.java)!!
        val events = mutableListOf<String>()
        tracker.setCallbacks(object : LoginStateProvider.Callbacks {
            override fun onLoggedIn() { events += "in" }
            override fun onLoggedOut() { events += "out" }
        })
        val deadline = System.currentTimeMillis() + 10_000
        // Logout is tried only once the user agent reports ready, or after ten seconds.
        while (!userAgent.isReady && System.currentTimeMillis() < deadline) Thread.sleep(20)
        userAgent.logoutUser()
        // Exactly one callback, the logout; no login callback is heard.
        assertEquals(listOf("out"), events)
    }

    @Test
    fun theDeviceIsRegisteredOnlyWhenTheServerEnablesItAndConsentRevokedOnlyOnSuccess() = runBlocking {
        val service = startedPlatform().serviceLocator.get(NotificationsServiceImpl::class.java)!!
        val context = RuntimeEnvironment.getApplication()
        // Each call suspends until the checker's callback resumes the continuation with its
        // AccessResultHolder.
        suspend fun register(body: String?) = suspendCoroutine<AccessResultHolder> {
            StatusChecker("push-token", context, AnsweringRepository(body), RegisterPushTokenCallback(service, it)).fetchStatus()
        }
        suspend fun revoke(body: String?) = suspendCoroutine<AccessResultHolder> {
            AccountStatusChecker("push-token", AnsweringRepository(body), RevokePushConsentCallback(service, it)).fetchStatus()
        }
        assertEquals(AccessResultHolder.Success(Unit), register("""{"data":{"registerPushConsent":{"infos":[{"enabled":true}]}}}"""))
        // When enabled is false the server refuses the device, reported as DEVICE_STATUS_REJECTED.
        assertEquals(AccessResultHolder.Error(RegisterServerError(StatusCode.DEVICE_STATUS_REJECTED.value, null)),
            register("""{"data":{"registerPushConsent":{"infos":[{"enabled":false}]}}}"""))
        // A null body gives a repository with no answer, which the register callback reports as
        // NETWORK_ERROR.
        assertEquals(AccessResultHolder.Error(RegisterServerError(StatusCode.NETWORK_ERROR.value, null)), register(null))
        assertEquals(AccessResultHolder.Success(Unit), revoke("""{"data":{"revokePushConsent":{"infos":[{"success":true}]}}}"""))
        // An empty infos list counts as a failed revoke and gives CONFIG_REJECTED.
        assertEquals(AccessResultHolder.Error(RevokeServerError(StatusCode.CONFIG_REJECTED.value, null)),
            revoke("""{"data":{"revokePushConsent":{"infos":[]}}}"""))
    }
}
