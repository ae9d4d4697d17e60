package achievements

/**
 * Refreshes the achievements of [profileGuid] with the default request UUID.
 */
private class RefreshLambda(
    private val repository: AchievementRepository,
    private val profileGuid: String,
) {
    suspend fun invoke() {
        // Leaves out requestUuid, so the default of null applies.
        AchievementsRefresher.refresh(
            profileGuid,
            repository.context,
            repository.databaseManager,
            repository.achievementNetwork,
        )
    }
}
