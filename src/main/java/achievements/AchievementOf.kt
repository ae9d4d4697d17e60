package achievements

import com.netflix.games.progression.achievements.Achievement

/** The achievement named [id] as a failed operation reports it: not unlocked. */
internal fun achievementOf(id: String) = Achievement(id, false)
