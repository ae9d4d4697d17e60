package app.achievement

import com.netflix.games.progression.achievements.Achievement

/** A failed achievement operation: its code, the achievement asked for and the server's trace id. */
data class AchievementFailure(
    val code: AchievementErrorCode,
    private val target: Achievement? = null,
    val traceId: String? = null,
) : AchievementSummary, ProgressSummary {
    constructor(code: AchievementErrorCode, traceId: String?) : this(code, null, traceId)

    override fun getName(): String = code.name
    override fun getProgress(): AchievementErrorCode = code
    override fun getAchievement(): Achievement? = target
    override fun getAchievements(): List<Achievement> = emptyList()
}

/** A successful unlock (one achievement) or list, with the server's trace id (null when nothing was sent). */
data class AchievementSuccess(private val target: Achievement?, val traceId: String?, private val list: List<Achievement> = listOfNotNull(target)) :
    AchievementSummary, ProgressSummary {
    constructor(achievements: List<Achievement>, traceId: String?) : this(null, traceId, achievements)

    override fun getName(): String = AchievementErrorCode.OK.name
    override fun getProgress(): AchievementErrorCode = AchievementErrorCode.OK
    override fun getAchievement(): Achievement? = target
    override fun getAchievements(): List<Achievement> = list
}
