/*
 * Backs the online visibility screen with state flows. Creation and refresh both read the setting
 * from the social agent, and a selection sends a new one. Each of these paths feeds its error
 * code, if any, into the error flags. Every busy flag is raised before its coroutine launches and
 * cleared once the request ends. Loading and refreshing share one load path and differ only in
 * which flag they raise.
 */
package onlinevisibility

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.social.SocialUiAgentImpl
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

sealed interface OnlineVisibilityUiEvent : UiEvent {
    data class SelectSetting(val setting: OnlineVisibilitySetting) : OnlineVisibilityUiEvent
}

/** The screen's error dialog: whether it shows, and the failed request's code. */
data class ShowErrorState(val show: Boolean, val code: Int)

/**
 * The online visibility screen's state: the player's setting as the server has it (read on start and on
 * refresh); a chosen setting goes to the server and shows once the server has stored it.
 */
class OnlineVisibilityViewModel(private val agent: SocialUiAgentImpl) : ViewModel() {
    val appView = AppView.socialConnectionSettingsIconButton
    val isRefreshing = MutableStateFlow(false)
    val isLoading = MutableStateFlow(true)
    val isUpdating = MutableStateFlow(false)
    val hasError = MutableStateFlow(false)
    /**
     * Starts hidden with code 0; fail writes 0 again whenever a request returns no error code.
     */
    val showError = MutableStateFlow(ShowErrorState(false, 0))
    val onlineVisibilitySetting = MutableStateFlow<OnlineVisibilitySetting?>(null)
    val clEventHandler = ClEventHandler { Log.d(TAG, "cl event $it") }
    val uiEventHandler = UiEventHandler { event ->
        when (event) {
            is OnlineVisibilityUiEvent.SelectSetting -> select(event.setting)
            BaseUiEvent.Refresh -> load(isRefreshing)
        }
    }

    init {
        load(isLoading)
    }

    /**
     * busy is isLoading at creation and isRefreshing on refresh. A result without data keeps the
     * previous setting. fail runs on every result, so a successful load also clears an earlier
     * error.
     */
    private fun load(busy: MutableStateFlow<Boolean>) {
        busy.value = true
        viewModelScope.launch {
            val result = agent.fetchGamePresence()
            result.data?.let { onlineVisibilitySetting.value = OnlineVisibilitySetting.of(it) }
            fail(result.error?.code)
            busy.value = false
        }
    }

    private fun select(setting: OnlineVisibilitySetting) {
        // A choice equal to the current setting, or one made while an update is running, is
        // dropped rather than queued.
        if (setting == onlineVisibilitySetting.value || isUpdating.value) return
        isUpdating.value = true
        viewModelScope.launch {
            val result = agent.updateGamePresence(setting.scope)
            // The shown setting changes only after the server accepts it; on failure the old value
            // stays.
            if (result.isSuccess) onlineVisibilitySetting.value = setting
            fail(result.error?.code)
            isUpdating.value = false
        }
    }

    /**
     * A null code clears both error states. For example, code 404 sets hasError to true and
     * showError to ShowErrorState(true, 404).
     */
    private fun fail(code: Int?) {
        hasError.value = code != null
        showError.value = ShowErrorState(code != null, code ?: 0)
    }

    private companion object {
        const val TAG = "OnlineVisibilityVM"
    }
}
