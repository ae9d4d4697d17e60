/*
 * On create, builds an achievement repository from the platform's user agent and stat repository.
 * It then lists the achievements kept by the radio-group filter as text rows. Each filter change
 * cancels the previous collection and starts a new one, so only one database flow feeds the
 * adapter at a time. The screen's result is always EndUiFlow, and it is opened through
 * startAchievementsActivity with a session key.
 */
package com.netflix.mediaclient.ui.achievements

import achievements.AchievementRepository
import achievements.filter.AchievementCategoryType
import achievements.filter.AchievementFilter
import achievements2.AchievementRepositoryImpl
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.achievement.logging.AchievementCallback
import app.achievements.db.AchievementDatabase2
import app.achievements.db.AchievementDefaults
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The achievements panel: the current profile's stored achievements (refreshed from the server in the
 * background), unlocked first, with a filter for all, unlocked or locked ones.
 */
class AchievementsActivity : NetflixActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity
    override val netflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.netflixGameUi
    private lateinit var repository: AchievementRepository
    private lateinit var adapter: ArrayAdapter<String>
    private var listing: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_panel)
        // The platform may be missing. Then the user agent is null and the stat repository falls
        // back to a local AchievementDatabase2.
        val platform = NetflixPlatformProvider.getNetflixPlatform()
        val user = platform?.serviceLocator?.get(UserAgent::class.java)
        repository = AchievementRepository(
            applicationContext,
            user,
            platform?.achievementProxy?.client?.statRepository ?: AchievementDatabase2(applicationContext),
            AchievementRepositoryImpl(AchievementCallback()).apply { repository = user?.graphQLRepository },
        )
        // The list starts empty and is filled by show.
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf())
        requireViewById<ListView>(R.id.achievements_list).adapter = adapter
        val filter = requireViewById<RadioGroup>(R.id.achievements_filter)
        // Every change of the checked button reloads the list with the matching filter.
        filter.setOnCheckedChangeListener { _, checked -> show(filterOf(checked)) }
        // The first listing uses whichever button the layout checks. With none checked the id is
        // -1, and filterOf falls through to all categories.
        show(filterOf(filter.checkedRadioButtonId))
    }

    /**
     * The unlocked or locked button keeps just that one category, and any other id keeps every
     * category.
     */
    private fun filterOf(checkedId: Int) = AchievementFilter(
        when (checkedId) {
            R.id.achievements_filter_unlocked -> listOf(AchievementCategoryType.UNLOCKED)
            R.id.achievements_filter_locked -> listOf(AchievementCategoryType.LOCKED)
            else -> AchievementCategoryType.values().toList()
        },
    )

    /** Lists the achievements that [filter] keeps, following the database. */
    private fun show(filter: AchievementFilter) {
        // Cancelling the earlier job stops its collect, so an old flow cannot overwrite the list
        // after the filter has changed.
        listing?.cancel()
        // lifecycleScope also cancels the collection when the activity is destroyed.
        listing = lifecycleScope.launch {
            // Each emission from the database clears the adapter and replaces all rows.
            repository.observeFiltered(filter).collect { entries ->
                adapter.clear()
                // Each row uses the title, or the name when the title is null, plus an unlocked or
                // locked label chosen from the state.
                adapter.addAll(entries.map {
                    getString(R.string.achievements_row, it.title ?: it.name,
                        getString(if (AchievementDefaults.isUnlocked(it.state)) R.string.achievements_filter_unlocked else R.string.achievements_filter_locked))
                })
            }
        }
    }

    companion object {

        /** Opens the panel; [newTask] when [context] is not an Activity. */
        fun startAchievementsActivity(context: Context, newTask: Boolean, sessionKey: String) {
            val intent = Intent(context, AchievementsActivity::class.java)
            // The session key lets onDestroy hand the result back to the flow that is waiting for
            // it.
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
