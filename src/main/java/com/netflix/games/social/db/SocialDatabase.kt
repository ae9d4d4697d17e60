/*
 * Defines the social database and its implementation without annotation processing. Room calls
 * createOpenHelper with its configuration, and the delegate creates or drops the single player
 * table at schema version 1. The dao() method hands out one DAO built lazily over this database.
 * The invalidation tracker watches that table, and clearAllTables empties it inside one
 * transaction.
 */
package com.netflix.games.social.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import social.manager.SocialPlayerDaoImpl

/** The social database (social_db, one table social_player_table). */
abstract class SocialDatabase : RoomDatabase() {
    abstract fun dao(): SocialPlayerDao
}

/** What Room's processor would generate for [SocialDatabase]. */
class SocialDatabase_Impl : SocialDatabase() {
    /**
     * Built on the first dao() call and then reused, so every caller shares one DAO bound to this
     * database.
     */
    private val dao by lazy { SocialPlayerDaoImpl(this) }

    override fun dao(): SocialPlayerDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version that RoomOpenHelper compares with the stored one; the
        // two identity strings passed below are what it checks the stored identity against.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            // The composite primary key allows one row per profile and player pair, and IF NOT
            // EXISTS lets this run over a table that already exists.
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_guid` TEXT NOT NULL, `player_id` TEXT NOT NULL, `name` TEXT, " +
                    "`avatar` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` INTEGER NOT NULL, " +
                    "`status_text` TEXT, `in_progress` INTEGER NOT NULL, `session_id` INTEGER, PRIMARY KEY(`profile_guid`, `player_id`))",
            )
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `social_player_table`")
            // Nothing is seeded after creation.
            override fun onCreate(db: SupportSQLiteDatabase) {}
            // Room knows the database open by mDatabase: only then do observers added later get their change triggers.
            override fun onOpen(db: SupportSQLiteDatabase) { mDatabase = db; internalInitInvalidationTracker(db) }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(RoomOpenHelper(config, delegate, "social_player_table_v1", "social_player_table_v1")).build(),
        )
    }

    /**
     * Tracks only social_player_table, the one table the schema creates.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "social_player_table")

    override fun clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread()
        try {
            beginTransaction()
            // Deletes the rows but keeps the table and its schema.
            openHelper.writableDatabase.execSQL("DELETE FROM `social_player_table`")
            setTransactionSuccessful()
        } finally {
            // Runs in finally so the transaction closes even when the delete throws; without
            // setTransactionSuccessful it rolls back.
            endTransaction()
        }
    }
}
