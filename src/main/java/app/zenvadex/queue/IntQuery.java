/*
 * Runs a query and returns the first column of its first row as an Integer, for example the value
 * of SELECT COUNT(*). A result with no rows yields 0.
 */
package app.zenvadex.queue;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class IntQuery implements Callable<Integer> {
  final RequestDaoImpl dao;
  final RoomSQLiteQuery statement;

  public IntQuery(final RequestDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this.statement = _statement;
  }

  @Override
  @NonNull
  public Integer call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // These run even when reading throws; once call returns, the query has been released and
      // must not be run again.
      _cursor.close();
      statement.release();
    }
  }
}
