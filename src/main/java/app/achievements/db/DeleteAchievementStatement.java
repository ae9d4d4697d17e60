/*
 * Gives Room a reusable DELETE that removes the achievement row matching a profile GUID and a
 * name. The two placeholders bind in that order.
 */
package app.achievements.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAchievementStatement extends SharedSQLiteStatement {
    final AchievementDaoImpl database;

    public DeleteAchievementStatement(AchievementDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM achievement_table where profile_guid = ? AND name = ?";
        return _query;
    }
}
