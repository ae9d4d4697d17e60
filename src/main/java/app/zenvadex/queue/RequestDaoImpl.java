/*
 * Implements RequestDao over request_table. Writes run as Callables through CoroutinesRoom.execute
 * with the in-transaction flag true. Reads pass false plus a cancellation signal, and each builds
 * a fresh RoomSQLiteQuery whose argument count matches its placeholders, leaving its release to
 * the Callable. insertEntry instead wraps RequestDaoKt.insertEntry in withTransaction, so the
 * steps that function runs share one transaction.
 */
package app.zenvadex.queue;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase;
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import kotlin.coroutines.Continuation;

public final class RequestDaoImpl implements RequestDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RequestEntry> __insertionAdapterOfRequestEntry;

  /**
   * One delete statement is shared by every deleteBySlot call; DeleteRequestCallable acquires and
   * releases it around each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRequestsWithId;

  public RequestDaoImpl(final RequestDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestEntry = new RequestInsertAdapter(this, __db);
    new RequestDeleteAdapter(this, __db);
    this.__preparedStmtOfDeleteRequestsWithId = new RequestDeleteStatement(this, __db);
  }

  @Override
  public final Object insertEntry(final RequestEntry entry, final Continuation $completion) {
    // RequestDaoKt.insertEntry receives this DAO and the transaction's continuation, so the DAO
    // calls it makes run inside this same withTransaction block.
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> RequestDaoKt.insertEntry(this, entry, continuation), $completion);
  }

  @Override
  public Object insert(final RequestEntry entry, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertRequestCallable(this, entry), $completion);
  }

  @Override
  public Object deleteBySlot(final String profileGuid, final String slotId, final String requestUuid, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteRequestCallable(this, profileGuid, slotId, requestUuid), $completion);
  }

  @Override
  public Object findBySlot(final String profileGuid, final String slotId, final Continuation $completion) {
    // Two placeholders, bound as profile GUID then slot id. ORDER BY sequential_id with LIMIT 1
    // picks the entry with the lowest sequential_id, and RequestEntryQuery returns null if the
    // slot has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM request_table WHERE profile_guid = ? AND slot_id = ? ORDER BY sequential_id LIMIT 1", 2);
    _statement.bindString(1, profileGuid);
    _statement.bindString(2, slotId);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new RequestEntryQuery(this, _statement), $completion);
  }

  @Override
  public Object getAll(final Continuation $completion) {
    // Selects only four columns, which RequestListQuery reads by position, so the column order
    // here must stay profile_guid, slot_id, request_uuid, type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT profile_guid, slot_id, request_uuid, type FROM request_table ORDER BY sequential_id", 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new RequestListQuery(this, _statement), $completion);
  }

  @Override
  public Object count(final Continuation $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM request_table", 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new IntQuery(this, _statement), $completion);
  }

  @Override
  public Object maxSequentialId(final Continuation $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(sequential_id) FROM request_table", 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new SingleLongQuery(this, _statement), $completion);
  }
}
