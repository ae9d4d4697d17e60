package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.LifecycleOwner
import com.netflix.games.social.ui.SocialScreenActivity
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.service.user.UserProfileStorage
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.util.AccessServiceRef

/**
 * Carries out the menu's navigation events in [activity]: closing the menu, the achievements panel, the
 * profile gate, the handle screen, the account page (after its sign-in token), sign-out and its error, games' pages, and the
 * social screens, which SocialScreenActivity opens by the event's class name.
 */
class MenuActionHandler(private val viewModel: MenuSettingsViewModel, private val activity: NetflixActivity) {

    fun observeMenuSettingsViewModelEvents(
        owner: LifecycleOwner,
        menuCl: MenuCL,
        showLoading: () -> Unit,
        hideLoading: () -> Unit,
    ) {
        viewModel.getNavigateTo().observe(owner) { event ->
            menuCl.logNavigation(event)
            handle(event, showLoading, hideLoading)
        }
    }

    /** The handle flow is forced where the current profile still lacks a handle it requires (as the profile gate does). */
    fun checkForceHandleCreation(): Boolean = UserProfileStorage.isHandleMissing(viewModel.getCurrentProfile())

    private fun handle(event: MenuSettingsViewModel.Event, showLoading: () -> Unit, hideLoading: () -> Unit) {
        when (event) {
            MenuSettingsViewModel.Event.Close -> activity.finish()
            MenuSettingsViewModel.Event.Loading -> showLoading()
            // The handle screen takes the menu's place, as in the profile gate; Back returns to the menu.
            MenuSettingsViewModel.Event.OpenGameHandle -> activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, IdentityFragment.newInstance(), IdentityFragment.TAG).addToBackStack(null).commit()
            MenuSettingsViewModel.Event.OpenAchievements ->
                AchievementsActivity.startAchievementsActivity(activity, false, sessionKey())
            MenuSettingsViewModel.Event.OpenProfileSelector ->
                ProfilesGateActivity.startProfilesGatesActivityForResult(activity, ProfileGateReason.unknown, sessionKey())
            MenuSettingsViewModel.Event.OpenAccountSetting -> {
                showLoading()
                viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
                    { url -> AccountWebViewActivity.startActivity(activity, url, sessionKey()) },
                    hideLoading,
                )
            }
            MenuSettingsViewModel.Event.SignOut -> viewModel.logout()
            is MenuSettingsViewModel.Event.ShowLogoutError ->
                activity.displayServiceAgentDialog(null, event.message, null, true)
            MenuSettingsViewModel.Event.ShowRefreshProfilesError -> hideLoading()
            is MenuSettingsViewModel.Event.OpenGameDetails ->
                AccessServiceRef.openDetails(activity, event.gameId, 0L, event.sharedMetadataUUID)
            is MenuSettingsViewModel.Event.OpenGameOrInPlayStore ->
                AccessServiceRef.openLink(
                    activity,
                    event.universalDeeplink ?: (PLAY_STORE_DETAILS + event.gamePackageName),
                    0L,
                    event.sharedMetadataUUID,
                )
            else -> SocialScreenActivity.intentFor(activity, event.javaClass.simpleName)?.let(activity::startActivity)
        }
    }

    private fun sessionKey(): String = NetflixActivitySessionKeyGenerator.generate(activity.javaClass.simpleName)

    private companion object {
        const val PLAY_STORE_DETAILS = "market://details?id="
    }
}
