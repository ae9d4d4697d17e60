package app.achievements.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class IncrementNotifyRetryStatement extends SharedSQLiteStatement {
    final AchievementDaoImpl database;

    public IncrementNotifyRetryStatement(AchievementDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    /**
     * Returns this shared statement's SQL. The placeholders bind profile_guid, state and name, in
     * that order. The notify count grows only while the row is still in the given state.
     */
    @Override
    @NonNull
    public String createQuery() {
        final String _query = "\n" +
                "    UPDATE achievement_table\n" +
                "    SET notify_retry_count = notify_retry_count + 1\n" +
                "    WHERE profile_guid = ?\n" +
                "    AND state = ?\n" +
                "    AND name = ?\n" +
                "    ";
        return _query;
    }
}
