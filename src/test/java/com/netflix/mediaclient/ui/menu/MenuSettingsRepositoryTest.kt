package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.StatusCodes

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
}
