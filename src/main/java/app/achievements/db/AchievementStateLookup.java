/*
 * Converts a stored integer into the AchievementDefaults constant at that ordinal position.
 */
package app.achievements.db;

public final class AchievementStateLookup {
    public static AchievementDefaults stateForIndex(int index) {
        return AchievementDefaults.values()[index];
    }
}
