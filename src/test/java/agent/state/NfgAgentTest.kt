package agent.state

import app.graphql.types.HomeExperience
import app.graphql.types.PostLoginNavigation
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.util.PreferenceStore
import model.AchievementUnlockSuccess
import model.ClientFeatureConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NfgAgentTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun assertDefaults(config: ClientFeatureConfig) {
        assertEquals(HomeExperience.OFFLINE_MENU, config.homeExperience)
        assertEquals(PostLoginNavigation.NONE, config.postLoginNavigation)
        assertEquals(100, config.androidSdkConfig!!.navigationLevelTrackingSamplePercentage)
        assertEquals(false, config.isEnabled)
        assertEquals(true, config.isAvailable)
    }

    @Test
    fun sdkStartStartsTheConfigurationAgentWithTheDefaultConfiguration() {
        testing.HostProcess.start()
        val agent = NetflixGames.getInstance().platform.serviceLocator.get(NfgAgent::class.java)!!
        assertTrue(agent.isReady)
        assertDefaults(agent.settingsLazy.value.settings)
    }

    @Test
    fun aStoredConfigurationIsReadBackMergedWithTheDefaults() {
        SettingsStore(context).save(ClientFeatureConfig(AchievementUnlockSuccess(null, true, null, listOf("a")), null, null,
            PostLoginNavigation.PROFILE_GATE, true, null, null, null, null))
        val config = SettingsStore(context).settings
        assertEquals(PostLoginNavigation.PROFILE_GATE, config.postLoginNavigation)
        assertEquals(true, config.isEnabled)
        assertEquals(AchievementUnlockSuccess(false, true, false, listOf("a")), config.achievementUnlockSuccess)
        assertEquals(HomeExperience.OFFLINE_MENU, config.homeExperience)
        assertEquals(true, config.isAvailable)
    }

    @Test
    fun unreadableStoredJsonGivesTheDefaults() {
        PreferenceStore.putString(context, UserStatusHandler.decodeString(""), "{not json")
        assertDefaults(SettingsStore(context).settings)
    }
}
