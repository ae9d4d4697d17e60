package com.netflix.mediaclient.ui.menu

/**
 * Publishes the setting the repository already holds, then the one it fetches.
 */
internal suspend fun MenuSettingsViewModel.fetchOnlineVisibilitySetting() {
    mutableOnlineVisibilitySetting.value = onlineVisibilitySettingToWrapper(socialRepo.currentVisibilitySetting())
    mutableOnlineVisibilitySetting.value =
        onlineVisibilitySettingToWrapper(socialRepo.fetchVisibilitySetting().data)
}
