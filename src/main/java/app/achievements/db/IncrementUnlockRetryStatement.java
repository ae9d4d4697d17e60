package app.achievements.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class IncrementUnlockRetryStatement extends SharedSQLiteStatement {
    final AchievementDaoImpl database;

    public IncrementUnlockRetryStatement(AchievementDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    /**
     * Returns this shared statement's SQL. The placeholders bind profile_guid, state and name, in
     * that order. A row whose state no longer matches is left unchanged, so its count does not
     * grow.
     */
    @Override
    @NonNull
    public String createQuery() {
        final String _query = "\n" +
                "    UPDATE achievement_table\n" +
                "    SET unlock_retry_count = unlock_retry_count + 1\n" +
                "    WHERE profile_guid = ?\n" +
                "    AND state = ?\n" +
                "    AND name = ?\n" +
                "    ";
        return _query;
    }
}
