/*
 * Inserts a RequestEntry into request_table, binding its seven fields to the column list in
 * createQuery. A row that conflicts on a key is replaced rather than rejected.
 */
package app.zenvadex.queue;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import androidx.sqlite.db.SupportSQLiteStatement;

class RequestInsertAdapter extends EntityInsertionAdapter<RequestEntry> {
  final RequestDaoImpl dao;

  public RequestInsertAdapter(final RequestDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `request_table` (`sequential_id`,`profile_guid`,`slot_id`,`content`,`local_system_time_ms`,`request_uuid`,`type`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RequestEntry entity) {
    statement.bindLong(1, entity.sequentialId);
    statement.bindString(2, entity.profileGuid);
    statement.bindString(3, entity.slotId);
    // content may be null and is then bound as SQL NULL. Every other field is bound directly, with
    // the int type widened to long.
    if (entity.content == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.content);
    }
    statement.bindLong(5, entity.localSystemTimeMs);
    statement.bindString(6, entity.requestUuid);
    statement.bindLong(7, entity.type);
  }
}
