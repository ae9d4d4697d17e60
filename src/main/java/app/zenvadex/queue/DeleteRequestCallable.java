/*
 * Deletes the request rows matching one profile GUID, slot id and request UUID inside a database
 * transaction, using the DAO's shared delete statement.
 */
package app.zenvadex.queue;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteRequestCallable implements Callable<Unit> {
  final RequestDaoImpl dao;

  final String $profileGuid;

  final String $slotId;

  final String $requestUuid;

  public DeleteRequestCallable(final RequestDaoImpl dao, final String $profileGuid, final String $slotId,
      final String $requestUuid) {
    this.dao = dao;
    this.$profileGuid = $profileGuid;
    this.$slotId = $slotId;
    this.$requestUuid = $requestUuid;
  }

  @Override
  @NonNull
  public Unit call() {
    // The shared statement is acquired for this call and released in finally, after
    // endTransaction, so the next delete can reuse it even if the update throws.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteRequestsWithId.acquire();
    _stmt.bindString(1, $profileGuid);
    _stmt.bindString(2, $slotId);
    _stmt.bindString(3, $requestUuid);
    dao.__db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteRequestsWithId.release(_stmt);
    }
  }
}
