/*
 * Tests the Room achievement DAO on a database built with the test application. Merging into an
 * existing row keeps that row's further-along state and its retry count, while taking the incoming
 * sort order. Lists put unlocked entries first. A state number written with raw SQL outside the
 * enum's range makes the read throw.
 */
package app.achievements.db

import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AchievementDaoTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AchievementDatabase::class.java, "achievements_db").build()
    private val dao = db.achievementDao()

    private fun entry(name: String, state: AchievementDefaults, unlockedAt: Long? = null, retries: Int = 0, sort: Int = 0) =
        AchievementEntry("p1", name, null, null, null, null, null, unlockedAt, null, 1L, AchievementCategory.GOAL_BASED, null, 0L, state, retries, 0, sort)

    @Test
    fun mergeKeepsFurthestStateAndRetriesAndListsUnlockedFirst() = runBlocking {
        dao.insertAll(arrayOf(entry("a", AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK, retries = 4), entry("b", AchievementDefaults.LOCKED, sort = 2)))
        // Entry a arrives as LOCKED with sort 7, but the stored LOCKED_AWAIT_SERVER_UNLOCK state
        // and retry count 4 survive and only the sort order is taken. Entry c is new and is
        // inserted as UNLOCKED_NOTIFIED with unlock time 50.
        dao.mergeAchievements(arrayOf(entry("a", AchievementDefaults.LOCKED, sort = 7), entry("c", AchievementDefaults.UNLOCKED_NOTIFIED, 50L)))
        val a = dao.getAchievement("p1", "a")!!
        assertEquals(AchievementDefaults.LOCKED_AWAIT_SERVER_UNLOCK to 4, a.state to a.awaitUnlockRetryCount)
        assertEquals(7, a.lockedSortOrder)
        assertEquals(listOf("a"), dao.getAchievementsAwaitingServerUnlock("p1").map { it.name })
        // Passing every state's ordinal as the filter leaves no entry out of the list.
        val all = AchievementDefaults.values().map { it.ordinal }
        // Unlocked c comes first; b (sort 2) then comes ahead of a (sort 7).
        assertEquals(listOf("c", "b", "a"), dao.getAchievementsFlow("p1", all).first().map { it.name })
        // Only c is unlocked, so the count is 1.
        assertEquals(1, dao.countUnlockAchievementsFlow("p1").first())
    }

    @Test(expected = ArrayIndexOutOfBoundsException::class)
    fun storedStateOutsideTheKnownStatesFailsTheRead() = runBlocking<Unit> {
        dao.insertAll(arrayOf(entry("a", AchievementDefaults.LOCKED)))
        // Writes 99 past the DAO straight into the table. The expected
        // ArrayIndexOutOfBoundsException shows the stored number is used as an index into the
        // known states.
        db.openHelper.writableDatabase.execSQL("UPDATE achievement_table SET state = 99")
        dao.getAchievements("p1")
    }
}
