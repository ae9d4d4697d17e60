package com.netflix.mediaclient.ui.menu

import com.netflix.games.NetflixGames
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.ResultStatus
import status.StatusCodes
import testing.HostProcess
import testing.await
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class MenuSettingsRepositoryTest {
    @Test
    fun withoutTheUserManagerSignOutAndProfilesAnswerItIsUnavailable() = runBlocking {
        // The SDK's platform isn't started, so no GameUserManager can be waited for.
        val repository = MenuSettingsRepository()
        assertSame(StatusCodes.USER_MANAGER_UNAVAILABLE, repository.logout())
        assertSame(StatusCodes.USER_MANAGER_UNAVAILABLE, repository.refreshProfiles())
        val profiles = repository.getProfilesList()
        assertSame(StatusCodes.USER_MANAGER_UNAVAILABLE, profiles.status)
        assertTrue(profiles.profileList.isEmpty())
    }

    @Test
    fun theAccountPageTokenIsRequestedThroughTheSdksSocialServices() {
        // Started as its host starts it, the SDK registers its AppAgent as the "GameFeaturesAgent" the social services
        // need, so the account page's token request is sent; here it ends in its network error.
        HostProcess.start()
        awaitStart(NetflixGames.getInstance().platform.appAgent)
        val result = await { MenuSettingsRepository().createAutoLoginToken() }
        assertSame(ResultStatus.Unknown, result.status)
        assertNull(result.token)
    }
}
