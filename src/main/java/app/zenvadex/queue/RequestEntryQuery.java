/*
 * Reads the first row of a SELECT * over request_table into a RequestEntry, or returns null when
 * the query has no rows. Column positions are looked up by name first, so the table's column order
 * does not matter, but a missing column makes getColumnIndexOrThrow throw before any row is read.
 * The cursor is closed and the query released in every case.
 */
package app.zenvadex.queue;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import java.util.concurrent.Callable;

class RequestEntryQuery implements Callable<RequestEntry> {
  final RequestDaoImpl dao;
  final RoomSQLiteQuery statement;

  public RequestEntryQuery(final RequestDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this.statement = _statement;
  }

  @Override
  @Nullable
  public RequestEntry call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final int _cursorIndexOfSequentialId;
      _cursorIndexOfSequentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequential_id");
      final int _cursorIndexOfProfileGuid;
      _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
      final int _cursorIndexOfSlotId;
      _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
      final int _cursorIndexOfContent;
      _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLocalSystemTimeMs;
      _cursorIndexOfLocalSystemTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "local_system_time_ms");
      final int _cursorIndexOfRequestUuid;
      _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
      final int _cursorIndexOfType;
      _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final RequestEntry _result;
      // Only the first row is used; findBySlot's LIMIT 1 means there is at most one.
      if (_cursor.moveToFirst()) {
        final long _tmpSequentialId;
        _tmpSequentialId = _cursor.getLong(_cursorIndexOfSequentialId);
        final String _tmpProfileGuid;
        _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
        final String _tmpSlotId;
        _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
        final String _tmpContent;
        // content is the only column checked for NULL; the others are read directly.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpLocalSystemTimeMs;
        _tmpLocalSystemTimeMs = _cursor.getLong(_cursorIndexOfLocalSystemTimeMs);
        final String _tmpRequestUuid;
        _tmpRequestUuid = _cursor.getString(_cursorIndexOfRequestUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The constructor order is sequentialId, profileGuid, slotId, content, localSystemTimeMs,
        // requestUuid, type, the same order in which RequestInsertAdapter binds them.
        _result = new RequestEntry(_tmpSequentialId, _tmpProfileGuid, _tmpSlotId, _tmpContent, _tmpLocalSystemTimeMs, _tmpRequestUuid, _tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
