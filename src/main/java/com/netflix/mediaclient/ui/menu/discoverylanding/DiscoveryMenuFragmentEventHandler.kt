/*
 * Defines the one entry point through which the discovery screens pass player actions to their
 * fragment. Plain navigation is an object Event, while actions about a game, section or page are
 * data classes carrying it. The fake handler ignores every event, so composables can be previewed
 * with no fragment behind them.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** What the discovery screens report to their fragment: menu navigation, play, and the page's entities and paging. */
interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)

    sealed class Event {
        object OpenGameHandle : Event()
        object OpenProfileSelector : Event()
        object OpenAchievements : Event()
        object OpenAccountSetting : Event()
        object OpenCommunityGuidelines : Event()
        object OpenHelp : Event()
        object OpenSignOut : Event()
        object OpenContinueToPlayImpression : Event()
        // The portrait bar's collapsed play button sends expanded as false.
        data class OpenContinueToPlay(val expanded: Boolean) : Event()
        data class EntityImpression(val game: ServerElementEntityData) : Event()
        // Carries the Context of the composable that was clicked.
        data class EntityClicked(val game: ServerElementEntityData, val context: Context) : Event()
        data class FetchMoreGamesForSection(val data: ServerElementSectionData) : Event()
        data class FetchMoreSection(val data: ServerElementPageData.PageData) : Event()
    }
}

/** The previews' handler: drops every event. */
object FakeDiscoveryMenuFragmentEventHandler : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {}
}
