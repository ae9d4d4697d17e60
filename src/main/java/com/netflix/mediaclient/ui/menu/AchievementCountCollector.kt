/*
 * Forwards each achievement count emitted by a collected flow into the view model's
 * achievementCount holder through postValue.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.FlowCollector

class AchievementCountCollector(private val model: MenuSettingsViewModel) :
    FlowCollector<AchievementCount> {
    override suspend fun emit(value: AchievementCount) {
        model.achievementCount.postValue(value)
    }
}
