/*
 * Supplies the delete-by-key SQL for the DAO's shared statement. DeleteRequestCallable binds
 * positions 1, 2 and 3 to profile GUID, slot id and request UUID, in that order.
 */
package app.zenvadex.queue;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class RequestDeleteStatement extends SharedSQLiteStatement {
  final RequestDaoImpl dao;

  public RequestDeleteStatement(final RequestDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM request_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?";
  }
}
