/*
 * Checks the game user manager in two settings. The first test starts the whole SDK through
 * HostProcess and the games singleton and takes the manager from the platform's service locator.
 * It then expects an init status that did not succeed, and null from waitForAgent. The second test
 * builds a manager by hand around one UserAgentImpl2, then reads the private listenerMap by
 * reflection to confirm that removeListener leaves nothing held.
 */
package com.netflix.mediaclient.service.user

import app.userinit.ServiceLocator
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class GameUserManagerTest {
    @Test
    fun platformStartsTheUserManagerAfterTheUserAgentButItsHiddenLookupFindsAnotherAgent() {
        HostProcess.start()
        NetflixGames.getInstance()
        val locator = NetflixPlatformProvider.netflixPlatform!!.serviceLocator
        val manager = locator.get(GameUserManagerImpl::class.java)
        assertNotNull(manager)
        // Started once the user agent was ready; the user agent's name is hidden (""), and the agent under ""
        // is another one, so the binding fails and the screens find no manager ("agent unavailable").
        assertNotNull(manager!!.initStatus)
        assertFalse(manager.initStatus.isSucceeded)
        assertNull(runBlocking { NetflixPlatformProvider.waitForAgent(GameUserManager::class.java) })
    }

    @Test
    fun removedCallbackIsNoLongerHeld() {
        val context = PlatformClientContext(RuntimeEnvironment.getApplication())
        val agent = UserAgentImpl2(context, ServiceLocator())
        // The agent is passed in the list and also assigned to userAgent before any listener is
        // added.
        val manager = GameUserManagerImpl(context, listOf(agent)).apply { userAgent = agent }
        val callback = object : GameUserManager.GameUserManagerCallback {
            override fun onLoginComplete(status: Status, profileGuid: String?, profileName: String?) = Unit
            override fun onLogoutComplete(status: Status, reason: String?) = Unit
            override fun onProfileChangeComplete(status: Status, profileGuid: String?, profileName: String?, message: String?) = Unit
        }
        manager.addListener(callback)
        manager.removeListener(callback)
        // Because the field is looked up by name, renaming listenerMap makes getDeclaredField
        // throw NoSuchFieldException here.
        val held = GameUserManagerImpl::class.java.getDeclaredField("listenerMap").apply { isAccessible = true }
        // Equality with an empty map means removal must drop the key itself, not just clear its
        // value.
        assertEquals(emptyMap<Any, Any>(), held.get(manager))
    }
}
