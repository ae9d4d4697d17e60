/*
 * Exposes a name, an error-code progress value and an untyped achievement list.
 */
package app.achievement;

import java.util.List;

public interface ProgressSummary {
    String getName();

    AchievementErrorCode getProgress();

    List getAchievements();
}
