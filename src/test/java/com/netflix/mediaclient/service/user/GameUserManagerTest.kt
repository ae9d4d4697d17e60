package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
