package model

data class Achievement4(val achievementName: Any, val message: String?)
