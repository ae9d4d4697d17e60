package state

/** Whether the achievements feature can be shown for the current player. */
enum class AchievementAvailability { AVAILABLE, NOT_AVAILABLE }

/** The achievements agent's public state. */
class AchievementState {
    @Volatile
    var availability: AchievementAvailability = AchievementAvailability.NOT_AVAILABLE
}
