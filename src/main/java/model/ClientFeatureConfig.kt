/*
 * Groups nullable client feature settings: unlock and SDK tracking configs, home and post-login
 * navigation types, four flags, and QoE entitlements.
 */
package model

import app.graphql.types.HomeExperience
import app.graphql.types.PostLoginNavigation

data class ClientFeatureConfig(val achievementUnlockSuccess: AchievementUnlockSuccess?, val androidSdkConfig: AndroidSdkConfig?, val homeExperience: HomeExperience?, val postLoginNavigation: PostLoginNavigation?, val isEnabled: Boolean?, val isSynced: Boolean?, val isAvailable: Boolean?, val isVisible: Boolean?, val appQoeConfig: AppQoeConfig?)
