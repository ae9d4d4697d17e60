/*
 * Holds cloud-save operations queued for the server in one table keyed by profile, slot and
 * request UUID. getInstance builds it through Room under the file name pending_operation_db. The
 * key store applies its encryption to the builder before build, and when no migration exists the
 * destructive fallback drops the queue. The open helper creates or drops the table and starts
 * Room's change tracking on open.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.security.EncryptionKeyStore
import app.zenvadex.queue.RequestDao
import app.zenvadex.queue.RequestDaoImpl

/** The cloud-save offline queue database (one table, request_table). */
abstract class RequestDatabase : RoomDatabase() {
    abstract fun requestDao(): RequestDao

    companion object {
        /**
         * Each call builds a new database object; nothing here caches it.
         */
        fun getInstance(context: Context, keyStore: EncryptionKeyStore): RequestDatabase =
            keyStore.applyEncryption(Room.databaseBuilder(context, RequestDatabase::class.java, "pending_operation_db"))
                .fallbackToDestructiveMigration().build()
    }
}

/** What Room's processor would generate for [RequestDatabase]. */
class RequestDatabase_Impl : RequestDatabase() {
    private val dao by lazy { RequestDaoImpl(this) }

    override fun requestDao(): RequestDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1 is handed to Room and checked against the file on open.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, " +
                    "`slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, " +
                    "`type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))",
            )
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `request_table`")
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onOpen(db: SupportSQLiteDatabase) { mDatabase = db; internalInitInvalidationTracker(db) }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(RoomOpenHelper(config, delegate, "request_table_v1", "request_table_v1")).build(),
        )
    }

    /**
     * Tracks changes to request_table, the single table here.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "request_table")

    override fun clearAllTables() {
        // Throws when called on the main thread, because the steps below block on disk.
        super.assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // The delete runs inside a transaction, so either every row goes or none does.
            beginTransaction()
            db.execSQL("DELETE FROM `request_table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Once the transaction has ended, a full checkpoint copies the write-ahead log into
            // the main file, so the VACUUM that follows rebuilds a file that already holds the
            // delete.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
