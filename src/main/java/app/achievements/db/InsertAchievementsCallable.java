package app.achievements.db;

import androidx.annotation.NonNull;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAchievementsCallable implements Callable<Unit> {
    final AchievementDaoImpl database;
    final AchievementEntry[] array;

    public InsertAchievementsCallable(AchievementDaoImpl database, AchievementEntry[] array) {
        this.database = database;
        this.array = array;
    }

    @Override
    @NonNull
    public Unit call() {
        // The whole array is written in one transaction. If insertion throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so no entry from the
        // array is kept.
        database.roomDatabase.beginTransaction();
        try {
            database.insertionAdapter.insert(array);
            database.roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.roomDatabase.endTransaction();
        }
    }
}
