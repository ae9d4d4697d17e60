/*
 * Turns the four-column rows from getAll into a list of CheckNgpAccessContinuation, one per row in
 * cursor order. An empty table gives an empty list.
 */
package app.zenvadex.queue;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class RequestListQuery implements Callable<List<? extends CheckNgpAccessContinuation>> {
  final RequestDaoImpl dao;
  final RoomSQLiteQuery statement;

  public RequestListQuery(final RequestDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this.statement = _statement;
  }

  @Override
  @NonNull
  public List<CheckNgpAccessContinuation> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Presized to the row count, so the list does not need to grow while it is filled.
      final ArrayList result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckNgpAccessContinuation _item;
        final String _tmpProfileGuid;
        _tmpProfileGuid = _cursor.getString(0);
        final String _tmpSlotId;
        _tmpSlotId = _cursor.getString(1);
        final String _tmpRequestUuid;
        _tmpRequestUuid = _cursor.getString(2);
        final int _tmpType;
        _tmpType = _cursor.getInt(3);
        // Columns are read by index 0 to 3 in SELECT order, but the constructor takes profile
        // GUID, type, slot id, request UUID, so type is passed second.
        _item = new CheckNgpAccessContinuation(_tmpProfileGuid, _tmpType, _tmpSlotId, _tmpRequestUuid);
        result.add(_item);
      }
      return result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
