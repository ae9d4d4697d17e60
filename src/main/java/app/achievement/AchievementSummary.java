/*
 * Exposes a name, an error-code progress value and one achievement.
 */
package app.achievement;

import com.netflix.games.progression.achievements.Achievement;

public interface AchievementSummary {
    String getName();

    AchievementErrorCode getProgress();

    Achievement getAchievement();
}
