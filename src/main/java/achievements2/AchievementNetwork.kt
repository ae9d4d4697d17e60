package achievements2

/** The achievements' server side, as the manager and refreshers take it; implemented by [AchievementRepositoryImpl]. */
interface AchievementNetwork
