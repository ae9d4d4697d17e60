/*
 * Writes one RequestEntry through the DAO's insertion adapter inside a transaction; if the insert
 * throws, setTransactionSuccessful is skipped and endTransaction discards it.
 */
package app.zenvadex.queue;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertRequestCallable implements Callable<Unit> {
  final RequestDaoImpl dao;

  final RequestEntry $entry;

  public InsertRequestCallable(final RequestDaoImpl dao, final RequestEntry $entry) {
    this.dao = dao;
    this.$entry = $entry;
  }

  @Override
  @NonNull
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      // The adapter's statement is INSERT OR REPLACE, so an entry whose key already exists
      // replaces that row.
      dao.__insertionAdapterOfRequestEntry.insert($entry);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
