package com.netflix.mediaclient.ui.menu.discoverylanding

import app.catalog.model.ButtonData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Where the discovery page's load stands. */
enum class LoadingState { INITIAL, LOADING, IDLE, ERROR }

/** The discovery page as loaded so far, and its load state. */
data class DiscoveryViewState(
    val data: ServerElementPageData.PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
)

/** The game being played: its title, the page's single-item section that stands for it, and its buttons (that section's billboard buttons). */
data class CurrentGame(
    val title: String,
    val singleItemData: ServerElementSectionData.SingleItemSectionData? = null,
    val buttons: List<ButtonData> = singleItemData?.data?.pinotSingleItemSection?.billboard?.buttons.orEmpty().mapNotNull { it?.pinotButton?.pinotHawkinsButton },
) {
    companion object {
        @JvmStatic
        fun qSl(s: String): String = s
    }
}
