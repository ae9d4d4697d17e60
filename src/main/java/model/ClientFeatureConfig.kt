package model

import app.graphql.types.HomeExperience
import app.graphql.types.PostLoginNavigation

/** The client configuration that the server sends and SettingsStore keeps as JSON. */
data class ClientFeatureConfig(
    val achievementUnlockSuccess: AchievementUnlockSuccess?,
    val androidSdkConfig: AndroidSdkConfig?,
    val homeExperience: HomeExperience?,
    val postLoginNavigation: PostLoginNavigation?,
    val isEnabled: Boolean?,
    val isSynced: Boolean?,
    val isAvailable: Boolean?,
    val isVisible: Boolean?,
    val appQoeConfig: AppQoeConfig?,
) {
    fun getQoeConfig(): AppQoeConfig? = appQoeConfig
}
