/*
 * Stores cloud-save slots in one SQLite table keyed by profile, slot and state, so a slot can hold
 * one row per state at the same time. Room's open helper creates the table, drops it on a
 * destructive migration, and on open hands the database to Room's change tracking. SlotDao runs
 * raw SQL on the writable database and maps each cursor row, by column position, into a Slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The local cloud-save store ("cloud_save"): one table of [Slot] rows. */
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun getSlotDao(): SlotDao
}

/** What Room's processor would generate for [CloudSaveDatabase]. */
class CloudSaveDatabase_Impl : CloudSaveDatabase() {
    /**
     * Made on first request and then reused, so every caller shares one DAO.
     */
    private val dao by lazy { SlotDao(this) }

    override fun getSlotDao(): SlotDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 2 is passed to Room, which compares it with the version recorded in the
        // database file when it opens it.
        val delegate = object : RoomOpenHelper.Delegate(2) {
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(CREATE_SLOT_TABLE)
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `slot_table`")
            override fun onCreate(db: SupportSQLiteDatabase) {}
            // Keeps the opened database for Room and starts change tracking on it; without this
            // step, Room's invalidation notifications would not run.
            override fun onOpen(db: SupportSQLiteDatabase) { mDatabase = db; internalInitInvalidationTracker(db) }
        }
        // The same string serves as both the identity hash and the legacy hash, and Room checks it
        // against the value stored in the file to detect a schema mismatch.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(RoomOpenHelper(config, delegate, "slot_table_v2", "slot_table_v2")).build(),
        )
    }

    /**
     * Tracks changes to slot_table only, the single table this database creates.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "slot_table")

    /**
     * Deletes every row in one statement; the table and its schema remain.
     */
    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `slot_table`")
    }

    companion object {
        /**
         * state is part of the primary key, so profile P and slot S can keep a state-0 row and a
         * state-1 row together. A new row with the same profile, slot and state takes the place of
         * the old one.
         */
        const val CREATE_SLOT_TABLE = "CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, " +
            "`content` TEXT, `state` INTEGER NOT NULL, `snapshot_id` TEXT, `request_id` TEXT, `timestamp` TEXT, " +
            "PRIMARY KEY(`profile_guid`, `slot_id`, `state`))"
    }
}

/** The queries on `slot_table`. */
class SlotDao(private val database: RoomDatabase) {
    /**
     * Read again on every use, so the database is opened by the first query that needs it.
     */
    private val db get() = database.openHelper.writableDatabase

    /**
     * where is appended as given, so it must start with a space or be empty. Rows are read until
     * moveToNext fails, and use closes the cursor even when mapping throws.
     */
    private fun slots(where: String, vararg args: Any?): List<Slot> =
        db.query("SELECT * FROM slot_table" + where, args).use { c -> generateSequence { if (c.moveToNext()) c.toSlot() else null }.toList() }

    /**
     * Reads by position, which matches the column order of CREATE_SLOT_TABLE under SELECT *; for
     * example, index 3 is state.
     */
    private fun Cursor.toSlot() = Slot(getString(0), getString(1), getString(2), getInt(3), getString(4), getString(5), getString(6))

    private fun delete(where: String, vararg args: Any?) {
        db.delete("slot_table", where, args)
    }

    fun saveSlot(slot: Slot) {
        // CONFLICT_REPLACE means saving a slot in state 1 twice keeps only the second copy,
        // because both rows share profile, slot and state.
        db.insert("slot_table", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("profile_guid", slot.profileGuid); put("slot_id", slot.slotId); put("content", slot.content); put("state", slot.state)
            put("snapshot_id", slot.snapshotId); put("request_id", slot.requestId); put("timestamp", slot.timestamp)
        })
    }

    fun getSlotIdsByState(guid: String, state: Int): List<String> = slots(" WHERE profile_guid = ? AND state = ?", guid, state).map { it.slotId }.distinct()
    fun getSlotByState(guid: String, slotId: String, state: Int): Slot? = slots(" WHERE profile_guid = ? AND slot_id = ? AND state = ?", guid, slotId, state).firstOrNull()
    /**
     * Uses IS rather than =, so a null snapshotId matches rows whose snapshot_id is null; with =
     * such rows would never match.
     */
    fun getSlotByRequest(guid: String, slotId: String, snapshotId: String?): Slot? = slots(" WHERE profile_guid = ? AND slot_id = ? AND snapshot_id IS ?", guid, slotId, snapshotId).firstOrNull()
    /**
     * Loads every state of the slot and filters in memory; an empty states list returns nothing.
     */
    fun getSlotsByStates(guid: String, slotId: String, states: List<Int>): List<Slot> = slots(" WHERE profile_guid = ? AND slot_id = ?", guid, slotId).filter { it.state in states }
    fun getSnapshotId(guid: String, slotId: String, state: Int): String? = getSlotByState(guid, slotId, state)?.snapshotId
    /**
     * distinct lists a slot once even when it has rows in both state 0 and state 1.
     */
    fun getSlotIds(guid: String): List<String> = slots(" WHERE profile_guid = ?", guid).map { it.slotId }.distinct()
    fun getSlotByCloudIdSql(guid: String): List<Slot> = slots(" WHERE profile_guid = ?", guid)
    fun getSlots(): List<Slot> = slots("")
    /**
     * Removes the slot in every state it has.
     */
    fun deleteSlotById(guid: String, slotId: String) = delete("profile_guid = ? AND slot_id = ?", guid, slotId)
    fun deleteSlotByState(guid: String, slotId: String, state: Int) = delete("profile_guid = ? AND slot_id = ? AND state = ?", guid, slotId, state)
    /**
     * IS lets a null snapshotId delete rows whose snapshot_id is null.
     */
    fun deleteSlotByRequest(guid: String, slotId: String, snapshotId: String?) = delete("profile_guid = ? AND slot_id = ? AND snapshot_id IS ?", guid, slotId, snapshotId)
    /** Drops every row of the slot except the one in [keepState]. */
    fun deleteOtherStateSlot(guid: String, slotId: String, keepState: Int) = delete("profile_guid = ? AND slot_id = ? AND state != ?", guid, slotId, keepState)
}
