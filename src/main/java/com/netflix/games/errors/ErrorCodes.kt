/*
 * Holds the SDK's error codes as negative Int constants, one nested object per feature area, each
 * in its own thousands range. Common uses -1 to -9, BlobStore -1001 on, Profiles -2001 on, Stats
 * -3001 on, Leaderboards -4001 on and Achievements -5001 on. getErrorString maps a code back to
 * the text name of its constant. @Keep on the outer object and on every nested object stops code
 * shrinking from removing or renaming them.
 */
package com.netflix.games.errors

import androidx.annotation.Keep

@Keep
object ErrorCodes {

    // Common Error Codes
    @Keep
    object Common {
        /**
         * Common codes are single digits below zero, so they never overlap the thousands ranges of
         * the feature groups.
         */
        const val INTERNAL: Int = -1

        const val PLATFORM_NOT_INITIALIZED: Int = -2

        const val PLAYER_NOT_SELECTED: Int = -3

        const val INTERRUPTED_BY_PLAYER_SWITCH: Int = -4

        const val DISK_ACCESS: Int = -5

        const val TIMEOUT: Int = -6

        const val NETWORK: Int = -7

        const val SERVICE_UNAVAILABLE: Int = -8

        const val NOT_SUPPORTED: Int = -9
    }

    // BlobStore Error Codes
    @Keep
    object BlobStore {

        /**
         * BlobStore codes count down from -1001 with no gaps up to -1005.
         */
        const val BLOB_NAME_NOT_FOUND: Int = -1001

        const val BLOB_LIMIT_EXCEEDED: Int = -1002

        const val BLOB_SIZE_LIMIT_EXCEEDED: Int = -1003

        const val BLOB_NAME_INVALID: Int = -1004

        const val BLOB_EMPTY: Int = -1005
    }

    @Keep
    object Stats {

        const val STAT_NAME_NOT_FOUND: Int = -3001

        const val STAT_VALUE_NOT_FOUND: Int = -3002

        const val STAT_ARCHIVED: Int = -3003
    }

    @Keep
    object Profiles {

        /**
         * Constants here are not listed in numeric order; only the values matter to
         * getErrorString.
         */
        const val PROFILE_NOT_FOUND: Int = -2002

        const val PROFILE_REQUEST_LIMIT_EXCEEDED: Int = -2001

        const val PREFERRED_LANGUAGE_INVALID: Int = -2004
        const val PROFILE_UNAVAILABLE: Int = -2003
    }

    @Keep
    object Leaderboards {

        const val LEADERBOARD_NAME_INVALID: Int = -4002

        const val LEADERBOARD_NON_RECURRING: Int = -4004

        const val LEADERBOARD_PLAYER_ENTRY_NOT_FOUND: Int = -4003

        const val LEADERBOARD_NOT_FOUND: Int = -4001

        const val LEADERBOARD_VERSION_NOT_FOUND: Int = -4005
    }

    @Keep
    object Achievements {

        const val ACHIEVEMENT_NOT_FOUND: Int = -5001

        const val ACHIEVEMENT_ARCHIVED: Int = -5002
    }

    /**
     * Arms compare Int values, and the first match wins, so each code must be unique across all
     * groups or later arms become unreachable. -6001 and -6002 have no constants and are matched
     * as literals. Any unlisted value, such as 0 or -7777, falls to else and comes back as its
     * decimal text, "0" or "-7777".
     */
    fun getErrorString(errorCode: Int): String = when (errorCode) {
        Common.INTERNAL -> "INTERNAL"
        Common.PLATFORM_NOT_INITIALIZED -> "PLATFORM_NOT_INITIALIZED"
        Common.PLAYER_NOT_SELECTED -> "PLAYER_NOT_SELECTED"
        Common.INTERRUPTED_BY_PLAYER_SWITCH -> "INTERRUPTED_BY_PLAYER_SWITCH"
        Common.DISK_ACCESS -> "DISK_ACCESS"
        Common.TIMEOUT -> "TIMEOUT"
        Common.NETWORK -> "NETWORK"
        Common.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        Common.NOT_SUPPORTED -> "NOT_SUPPORTED"

        BlobStore.BLOB_NAME_NOT_FOUND -> "BLOB_NAME_NOT_FOUND"
        BlobStore.BLOB_LIMIT_EXCEEDED -> "BLOB_LIMIT_EXCEEDED"
        BlobStore.BLOB_SIZE_LIMIT_EXCEEDED -> "BLOB_SIZE_LIMIT_EXCEEDED"
        BlobStore.BLOB_NAME_INVALID -> "BLOB_NAME_INVALID"
        BlobStore.BLOB_EMPTY -> "BLOB_EMPTY"

        Stats.STAT_NAME_NOT_FOUND -> "STAT_NAME_NOT_FOUND"
        Stats.STAT_VALUE_NOT_FOUND -> "STAT_VALUE_NOT_FOUND"
        Stats.STAT_ARCHIVED -> "STAT_ARCHIVED"

        Profiles.PROFILE_REQUEST_LIMIT_EXCEEDED -> "PROFILE_REQUEST_LIMIT_EXCEEDED"
        Profiles.PROFILE_NOT_FOUND -> "PROFILE_NOT_FOUND"
        Profiles.PROFILE_UNAVAILABLE -> "PROFILE_UNAVAILABLE"
        Profiles.PREFERRED_LANGUAGE_INVALID -> "PREFERRED_LANGUAGE_INVALID"

        Leaderboards.LEADERBOARD_NOT_FOUND -> "LEADERBOARD_NOT_FOUND"
        Leaderboards.LEADERBOARD_NAME_INVALID -> "LEADERBOARD_NAME_INVALID"
        Leaderboards.LEADERBOARD_NON_RECURRING -> "LEADERBOARD_NON_RECURRING"
        Leaderboards.LEADERBOARD_PLAYER_ENTRY_NOT_FOUND -> "LEADERBOARD_PLAYER_ENTRY_NOT_FOUND"
        Leaderboards.LEADERBOARD_VERSION_NOT_FOUND -> "LEADERBOARD_VERSION_NOT_FOUND"

        Achievements.ACHIEVEMENT_NOT_FOUND -> "ACHIEVEMENT_NOT_FOUND"
        Achievements.ACHIEVEMENT_ARCHIVED -> "ACHIEVEMENT_ARCHIVED"

        // Presence error codes
        -6001 -> "PRESENCE_INFO_NOT_FOUND"
        -6002 -> "PRESENCE_INFO_LOOKUP_FAILED"

        else -> errorCode.toString()
    }
}
