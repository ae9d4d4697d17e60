/*
 * Returns the first column of the first result row as a Long, such as the value of SELECT
 * MAX(sequential_id), or 0 when the cursor has no rows. The cursor is closed and the query
 * released in finally.
 */
package app.zenvadex.queue;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class SingleLongQuery implements Callable<Long> {
  final RequestDaoImpl dao;
  final RoomSQLiteQuery statement;

  public SingleLongQuery(final RequestDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this.statement = _statement;
  }

  @Override
  @NonNull
  public Long call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0l;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
