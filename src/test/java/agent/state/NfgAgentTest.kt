/*
 * Tests the configuration agent NfgAgent and its SettingsStore: the defaults after start, the
 * configuration fetched at sign-in, the game card with its release status, and stored JSON read
 * back. NetworkAgent is registered in a fresh ServiceLocator and gives a GraphQL repository that
 * answers every request with one fixed body and records each request body. Agents built here get
 * Unconfined dispatchers, so their coroutines start on the calling thread, and runBlocking waits
 * for the profile jobs. assertDefaults holds the values every fresh or unreadable configuration
 * must show.
 */
package agent.state

import app.graphql.types.HomeExperience
import app.graphql.types.PostLoginNavigation
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.util.PreferenceStore
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import app.volley.DataRequestSource
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.netflix.nfgsdk.internal.PlatformClientContext
import graphql.artwork.GraphQLRepositoryImpl
import graphqlclient.ApolloClientFactory
import graphqlclient.GraphQlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AchievementUnlockSuccess
import okio.Buffer
import model.ClientFeatureConfig
import com.netflix.mediaclient.StatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NfgAgentTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Defaults: offline menu, no post-login navigation, 100 percent navigation sampling, disabled
     * yet available.
     */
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
        // The agent the started platform registered in its service locator.
        val agent = NetflixGames.getInstance().platform.serviceLocator.get(NfgAgent::class.java)!!
        // Ready after start but still on the defaults, as nothing has been fetched yet.
        assertTrue(agent.isReady)
        assertDefaults(agent.settingsLazy.value.settings)
    }

    private class NetworkAgent(body: String, val sent: StringBuilder) : AgentBase(PlatformClientContext(RuntimeEnvironment.getApplication()), emptyList<Any>()) {
        /**
         * Every request gets status 200 and the same body, whatever query it carries.
         */
        private val repository = GraphQLRepositoryImpl(ApolloClientFactory(GraphQlConfig("https://graphql.test/", object : DataRequestSource {
            override suspend fun send(request: HttpRequest): HttpResponse {
                // Records the request body as UTF-8 text so tests can check which query and fields
                // were sent.
                sent.append(Buffer().also { request.body!!.writeTo(it) }.readUtf8())
                return HttpResponse.Builder(200).body(Buffer().writeUtf8(body)).build()
            }
        })), null)
        override fun getAgentName() = "network"
        override fun getGraphQLRepository() = repository
    }

    @Test
    fun signInFetchesTheConfigurationSavesItAndRefreshesTheCachedNavigation() {
        val sent = StringBuilder()
        // The answer sets PROFILE_GATE and enables the SOCIAL entitlement; the other configuration
        // fields are absent.
        val locator = ServiceLocator().apply { register(NetworkAgent("{\"data\":{\"ngpSdkConfig\":{\"ngpHomeExperience\":\"OFFLINE_MENU\"," +
            "\"ngpPostLoginNavigation\":\"PROFILE_GATE\",\"isRemoteDebugLoggerEnabled\":true,\"isPlayerAttributionEnabled\":true," +
            "\"ngpFeatureEntitlements\":{\"entitlements\":[{\"namespace\":\"SOCIAL\",\"enabled\":true}]}}}}", sent)) }
        val agent = NfgAgent(PlatformClientContext(context), emptyList<Any>(), Dispatchers.Unconfined, Dispatchers.Unconfined)
        agent.startAgent(locator)
        // Before the profile job runs, the cache still holds the defaults.
        assertDefaults(agent.settingsLazy.value.settings)
        // runBlocking waits for the job, so the checks below see its result.
        runBlocking { ProfileLoadJob.run(agent) }
        // The query text and a manufacturer field show the device parameters went out; the sent
        // body is the failure message.
        assertTrue(sent.toString(), sent.contains("ngpSdkConfig(params: \$params)") && sent.contains("\"manufacturer\""))
        val cached = agent.settingsLazy.value.settings
        assertEquals(PostLoginNavigation.PROFILE_GATE, cached.postLoginNavigation)
        // The cache is marked synced after the fetch.
        assertEquals(true, cached.isSynced)
        // isEnabled stays false in the cache, although the saved copy read by a fresh
        // SettingsStore has it true.
        assertEquals(false, cached.isEnabled)
        assertEquals(true, SettingsStore(context).settings.isEnabled)
        assertEquals(true, SettingsStore(context).settings.appQoeConfig!!.entitlements!!.single().enabled)
    }

    /**
     * Builds a started agent whose network answers every request with body.
     */
    private fun agentAnswering(body: String) = NfgAgent(PlatformClientContext(context), emptyList<Any>(), Dispatchers.Unconfined, Dispatchers.Unconfined)
        .apply { startAgent(ServiceLocator().apply { register(NetworkAgent(body, StringBuilder())) }) }

    @Test
    fun theGameIsFetchedOnceAndItsReleaseStatusMapsToTheStartStatus() {
        val agent = agentAnswering("{\"data\":{\"ngpReleaseStatus\":\"NEEDLINK\",\"ngpGameSunset\":null,\"game\":{\"gameId\":7,\"title\":\"Game\",\"artwork\":null}}}")
        // fetchIfMissing returns the fetched game and leaves it cached with game id 7.
        assertEquals("Game", runBlocking { agent.fetchIfMissing() }!!.title)
        assertEquals(7, agent.cachedValue!!.gameId)
        // Release status NEEDLINK maps to LINK_REQUIRED.
        assertEquals(StatusCode.LINK_REQUIRED, runBlocking { ProfileStatusFetch.fetch(agent) }.statusCode)
        // A failed status fetch (no game id in the card) doesn't stop the game: the status is OK.
        assertEquals(StatusCode.OK, runBlocking { ProfileStatusFetch.fetch(agentAnswering("{\"data\":{\"game\":{\"title\":\"x\"}}}")) }.statusCode)
    }

    @Test
    fun aStoredConfigurationIsReadBackMergedWithTheDefaults() {
        // The saved configuration leaves several fields null, among them two of the first three
        // AchievementUnlockSuccess values.
        SettingsStore(context).save(ClientFeatureConfig(AchievementUnlockSuccess(null, true, null, listOf("a")), null, null,
            PostLoginNavigation.PROFILE_GATE, true, null, null, null, null))
        val config = SettingsStore(context).settings
        assertEquals(PostLoginNavigation.PROFILE_GATE, config.postLoginNavigation)
        assertEquals(true, config.isEnabled)
        // Reading back turns the null flags into false and keeps the true and the list: (null,
        // true, null) becomes (false, true, false).
        assertEquals(AchievementUnlockSuccess(false, true, false, listOf("a")), config.achievementUnlockSuccess)
        // Fields never saved take the default values.
        assertEquals(HomeExperience.OFFLINE_MENU, config.homeExperience)
        assertEquals(true, config.isAvailable)
    }

    @Test
    fun unreadableStoredJsonGivesTheDefaults() {
        // Puts text that is not JSON under the preference key given by
        // UserStatusHandler.decodeString; reading must fall back to the defaults.
        PreferenceStore.putString(context, UserStatusHandler.decodeString(""), "{not json")
        assertDefaults(SettingsStore(context).settings)
    }
}
