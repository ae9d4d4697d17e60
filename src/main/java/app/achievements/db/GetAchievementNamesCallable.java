/*
 * Collects the first column of every row of a prepared Room query into a list of strings, in
 * cursor order. An empty result gives an empty list. The cursor is closed and the query released
 * in finally, even on failure.
 */
package app.achievements.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GetAchievementNamesCallable implements Callable<List<String> > {
    final AchievementDaoImpl database;
    final RoomSQLiteQuery _statement;

    public GetAchievementNamesCallable(AchievementDaoImpl database, RoomSQLiteQuery statement) {
        this.database = database;
        _statement = statement;
    }

    @Override
    @NonNull
    public List<String> call() {

        String _item;
        final Cursor _cursor = DBUtil.query(database.roomDatabase, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is read by position, so the query must select the wanted string as its
                // first column.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
