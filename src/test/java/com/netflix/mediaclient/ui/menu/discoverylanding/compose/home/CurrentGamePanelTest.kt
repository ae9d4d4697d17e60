/*
 * Renders CurrentGamePanel alone with a title, a play-button label resource, three page buttons
 * and an achievement count of 3 of 10, then checks the drawn texts and the events sent during
 * composition.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.MutableLiveData
import app.catalog.model.AnyAction
import app.catalog.model.ButtonData
import app.catalog.model.OnPress2
import app.theme.render
import app.theme.texts
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurrentGamePanelTest {
    /**
     * A button of type PinotButton whose press action carries the given type name; the label
     * defaults to null.
     */
    private fun button(action: String, label: String? = null) = ButtonData("PinotButton", label, OnPress2("OnPress", AnyAction(action)))

    @Test
    fun panelShowsTheTitleAndThePageButtonsInOrderWithTheAchievementCount() {
        val events = mutableListOf<Event>()
        val handler = object : DiscoveryMenuFragmentEventHandler { override fun handleEvent(event: Event) { events += event } }
        // The start-game button has no label and the achievements button is labelled "Trophies";
        // the "Gone" button has another action type and is expected not to be drawn.
        val buttons = listOf(button("PinotStartGameAction"), button("PinotNavigateToAchievementsAction", "Trophies"), button("PinotOtherAction", "Gone"))
        val shown = render {
            // AchievementCount(3, 10) is expected to be drawn as "3/10".
            CurrentGamePanel("Chess", R.string.g2g_discovery_play_game_button, true, buttons, MutableLiveData(AchievementCount(3, 10)), handler)
        }.texts()
        assertEquals(listOf("Chess", "Play game", "Trophies", "3/10"), shown.filter { it.isNotBlank() }.distinct()) // the title is composed by both its measure passes
        assertEquals(listOf<Event>(Event.OpenContinueToPlayImpression), events) // the play button's start effect
    }
}
