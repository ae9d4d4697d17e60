/*
 * Checks the achievements screen against stored data. The test starts the SDK, selects profile P1,
 * and writes one locked and one unlocked achievement for P1 through the achievement proxy's
 * repository. It then opens the activity from the application context and builds it from the
 * started intent. rows waits for the list adapter to reach an expected count and returns its
 * items' text. Pressing the unlocked filter should narrow the list to the unlocked entry.
 */
package com.netflix.mediaclient.ui.achievements

import android.os.Looper
import android.widget.ListView
import android.widget.RadioButton
import app.achievements.db.AchievementCategory
import app.achievements.db.AchievementDefaults
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class AchievementsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun entry(name: String, state: AchievementDefaults) =
        AchievementEntry("P1", name, name.uppercase(), null, null, null, null, null, null, 1L, AchievementCategory.GOAL_BASED, null, 0L, state, 0, 0, 0)

    private fun rows(list: ListView, count: Int): List<String> {
        val end = System.currentTimeMillis() + 20_000
        // Idles the main looper between 20 ms sleeps for up to 20 seconds until the count matches,
        // since the list may fill after setup. On timeout it returns whatever rows are there.
        while (list.adapter.count != count && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return List(list.adapter.count) { list.adapter.getItem(it).toString() }
    }

    @Test
    fun thePanelListsTheStoredAchievementsAndItsFilterKeepsTheUnlockedOne() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
        runBlocking { platform.achievementProxy.client!!.statRepository.updateAll(listOf(entry("a", AchievementDefaults.LOCKED), entry("b", AchievementDefaults.UNLOCKED_NOTIFIED))) }

        // Opened as the SDK's UI opens it, from the application context.
        AchievementsActivity.startAchievementsActivity(app, newTask = true, sessionKey = "s1")
        // nextStartedActivity hands back the intent the launcher recorded, so the activity is
        // built with the same extras.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AchievementsActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(R.id.achievements_list)
        // The unlocked b is listed before the locked a, even though a was written first.
        assertEquals(listOf("B · Unlocked", "A · Locked"), rows(list, 2))

        activity.requireViewById<RadioButton>(R.id.achievements_filter_unlocked).performClick()
        assertEquals(listOf("B · Unlocked"), rows(list, 1))
    }
}
