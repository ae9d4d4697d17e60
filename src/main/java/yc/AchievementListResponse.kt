package yc

import model.Achievement4

data class AchievementListResponse(val achievements: List<Achievement4>)
