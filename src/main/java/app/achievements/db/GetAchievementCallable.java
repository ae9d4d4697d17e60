/*
 * Runs a prepared Room query and turns the first row of its cursor into one AchievementEntry, or
 * returns null when no row comes back. Column positions are found by name once, and then each of
 * the seventeen columns is read with a getter for its type. Nullable text and timestamp columns
 * are checked with isNull first, so SQL NULL becomes a Java null. Integer category and state
 * columns become enum constants by ordinal. The cursor is closed and the query released in a
 * finally block, so the callable is meant to run once.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

class GetAchievementCallable implements Callable<AchievementEntry> {
    /**
     * Owner of the RoomDatabase the query runs on; only its roomDatabase field is read here.
     */
    final AchievementDaoImpl database;
    /**
     * Query whose arguments the caller has already bound; it is released in the finally block, so
     * it cannot serve a second call.
     */
    final RoomSQLiteQuery statement;

    public GetAchievementCallable(AchievementDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    @NonNull
    public AchievementEntry call() {

        final AchievementEntry _result;
        // The false flag asks Room not to copy the cursor into memory first, and null means no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(database.roomDatabase, statement, false, null);
        try {
            // Each index is found by column name, so the order of columns in the query does not
            // matter. A column missing from the result makes getColumnIndexOrThrow throw before
            // any row is read.
            final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
            final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
            final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
            final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
            final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
            final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
            final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
            final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
            final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
            final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
            final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
            final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
            // Only the first row is decoded; any further rows the query returns are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpProfileGuid;
                // profile_guid and name are read directly, without the isNull guard that the
                // optional text columns below get.
                _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpLockedDescription;
                if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
                    _tmpLockedDescription = null;
                } else {
                    _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
                }
                final String _tmpUnlockedDescription;
                if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
                    _tmpUnlockedDescription = null;
                } else {
                    _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
                }
                final String _tmpLockedIconUrl;
                if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
                    _tmpLockedIconUrl = null;
                } else {
                    _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
                }
                final String _tmpUnlockedIconUrl;
                if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
                    _tmpUnlockedIconUrl = null;
                } else {
                    _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
                }
                // Timestamps use a boxed Long because Cursor.getLong gives 0 for NULL; the isNull
                // check keeps an unset timestamp apart from a stored 0.
                final Long _tmpUnlockTimestamp;
                if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
                    _tmpUnlockTimestamp = null;
                } else {
                    _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
                }
                final Long _tmpNotificationTimestamp;
                if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
                    _tmpNotificationTimestamp = null;
                } else {
                    _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
                }
                final Long _tmpRemoteCreateTimestamp;
                if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
                    _tmpRemoteCreateTimestamp = null;
                } else {
                    _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
                }
                final AchievementCategory _tmpAchievementType;
                final int _tmp;
                // achievement_type holds an AchievementCategory ordinal. A stored 1 selects the
                // second constant, and a value past the last constant throws
                // ArrayIndexOutOfBoundsException. Reordering or inserting enum constants would
                // change what existing rows decode to.
                _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
                final AchievementCategory[] _result_1 = AchievementCategory.values();
                _tmpAchievementType = _result_1[_tmp];
                final String _tmpStatName;
                if (_cursor.isNull(_cursorIndexOfStatName)) {
                    _tmpStatName = null;
                } else {
                    _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
                }
                final long _tmpStatThresholdValue;
                // The threshold is a primitive long, so it is read without a null check.
                _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
                final AchievementDefaults _tmpState;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfState);
                // state is also an ordinal, decoded through AchievementStateLookup into
                // AchievementDefaults, and the same bounds rule applies.
                _tmpState = AchievementStateLookup.stateForIndex(_tmp_1);
                if (_tmpState == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
                }
                final int _tmpUnlockRetryCount;
                // Retry counters and sort order are primitive ints read directly.
                _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
                final int _tmpNotifyRetryCount;
                _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
                final int _tmpLockedSortOrder;
                _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
                // Arguments are positional and many share a type, so their order must follow the
                // AchievementEntry constructor exactly; a swap would still compile and silently
                // mix up fields.
                _result = new AchievementEntry(_tmpProfileGuid, _tmpName, _tmpTitle, _tmpLockedDescription, _tmpUnlockedDescription, _tmpLockedIconUrl, _tmpUnlockedIconUrl, _tmpUnlockTimestamp, _tmpNotificationTimestamp, _tmpRemoteCreateTimestamp, _tmpAchievementType, _tmpStatName, _tmpStatThresholdValue, _tmpState, _tmpUnlockRetryCount, _tmpNotifyRetryCount, _tmpLockedSortOrder
                );
            } else {
                // No matching row gives a null result.
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when a column lookup or enum decode throws, so neither the cursor nor the
            // pooled query leaks.
            _cursor.close();
            statement.release();
        }
    }
}
