/*
 * Defines a Room database over achievement_table and an implementation of its wiring. The open
 * helper's delegate creates or drops the table and, on open, keeps the SQLite handle and starts
 * invalidation tracking. achievementDao hands out one DAO built on first use, and clearAllTables
 * empties the table inside a transaction.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.achievements.db.AchievementDao
import app.achievements.db.AchievementDaoImpl

/** The achievements database (achievements_db, one table achievement_table). */
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}

/** What Room's processor would generate for [AchievementDatabase]. */
class AchievementDatabase_Impl : AchievementDatabase() {
    private val dao by lazy { AchievementDaoImpl(this) }

    override fun achievementDao(): AchievementDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1; RoomOpenHelper compares the identity hash passed below with the one
        // stored in the file, so a schema change needs a new version and hash.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            // The composite key of profile_guid and name allows one row per achievement per
            // profile; a second row with the same pair is a conflict.
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, " +
                    "`locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, " +
                    "`unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, " +
                    "`achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, " +
                    "`unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`profile_guid`, `name`))",
            )
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `achievement_table`")
            override fun onCreate(db: SupportSQLiteDatabase) {}
            // Keeping the handle in mDatabase and starting the tracker here lets observers learn
            // of writes to achievement_table.
            override fun onOpen(db: SupportSQLiteDatabase) { mDatabase = db; internalInitInvalidationTracker(db) }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(RoomOpenHelper(config, delegate, "achievement_table_v1", "achievement_table_v1")).build(),
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "achievement_table")

    override fun clearAllTables() {
        super.assertNotMainThread()
        try {
            beginTransaction()
            openHelper.writableDatabase.execSQL("DELETE FROM `achievement_table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}
