package app.zenvadex.queue;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase;
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import kotlin.coroutines.Continuation;

/**
 * Room access to request_table. The public fields are read directly by the query and callable
 * classes in this package.
 */
public final class RequestDaoImpl implements RequestDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RequestEntry> __insertionAdapterOfRequestEntry;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRequestsWithId;

  public RequestDaoImpl(final RequestDatabase __db) {
    this.__db = __db;
    // The insert adapter and the shared delete statement are built once here and reused for every
    // call.
    this.__insertionAdapterOfRequestEntry = new RequestInsertAdapter(this, __db);
    new RequestDeleteAdapter(this, __db);
    this.__preparedStmtOfDeleteRequestsWithId = new RequestDeleteStatement(this, __db);
  }

  @Override
  public final Object insertEntry(final RequestEntry entry, final Continuation $completion) {
    // In Kotlin terms this is a suspend function. Everything RequestDaoKt.insertEntry does inside
    // withTransaction commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> RequestDaoKt.insertEntry(this, entry, continuation), $completion);
  }
}
