/*
 * Deletes a RequestEntry by its profile GUID, slot id and request UUID, binding those three fields
 * to the placeholders of createQuery.
 */
package app.zenvadex.queue;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import androidx.sqlite.db.SupportSQLiteStatement;

class RequestDeleteAdapter extends EntityDeletionOrUpdateAdapter<RequestEntry> {
  final RequestDaoImpl dao;

  public RequestDeleteAdapter(final RequestDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM `request_table` WHERE `profile_guid` = ? AND `slot_id` = ? AND `request_uuid` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RequestEntry entity) {
    // Bind positions 1 to 3 follow the order of the WHERE clause in createQuery, so changing one
    // requires changing the other.
    statement.bindString(1, entity.profileGuid);
    statement.bindString(2, entity.slotId);
    statement.bindString(3, entity.requestUuid);
  }
}
