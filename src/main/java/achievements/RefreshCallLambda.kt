package achievements

/**
 * Refreshes the achievements of [profileGuid] without a request UUID.
 */
private class RefreshCallLambda(
    private val repository: AchievementRepository,
    private val profileGuid: String,
) {
    suspend fun invoke() {
        // Passes requestUuid as an explicit null, the same value as the parameter default.
        AchievementsRefresher.refresh(
            profileGuid,
            repository.context,
            repository.databaseManager,
            repository.achievementNetwork,
            null,
        )
    }
}
