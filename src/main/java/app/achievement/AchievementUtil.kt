package app.achievement

import android.content.Context
import app.userinit.GameFeaturesAgent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.ConnectivityUtils
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import app.achievement.logging.AchievementCallback
import state.AchievementAvailability

object AchievementUtil {
    private var xorKeyTable: CharArray? = null
    val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)

    /**
     * Decode string using XOR operation with a lazily built key table.
     *
     * Each character is XORed with the key table character at the same index.
     *
     * @param input Encoded string to decode
     * @return Decoded string after XOR operation
     */
    @JvmStatic
    fun decodeString(input: String): String {
        val len = input.length
        val keys = xorKeyTable ?: CharArray(0x7FFF).also { xorKeyTable = it }.also { keys ->
            var key = 3
            for (i in keys.indices) {
                key = (key + (key xor i) + 0x31) % 0x3f
                keys[i] = key.toChar()
            }
        }
        val result = CharArray(len)
        for (j in input.indices) {
            result[j] = (input[j].code xor keys[j].code).toChar()
        }
        return String(result)
    }


    /**
     * Check whether the GameFeaturesAgent's AchievementUiAgentImpl reports achievements as available.
     *
     * @return true if achievements are available, false otherwise
     */
    private fun checkFeatureEnabled(): Boolean {
        val playerUi = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator ?: return false
        val agent = playerUi.getAgent("GameFeaturesAgent") ?: return false
        var gameFeaturesAgent = agent as? GameFeaturesAgent
        val isFeatureEnabled =
            (gameFeaturesAgent?.achievementUiAgent?.achievementState?.availability == AchievementAvailability.AVAILABLE)
        Log.a("nf_achievementUtil", "isFeatureEnabled ${isFeatureEnabled}")
        return isFeatureEnabled
    }


    /**
     * Get current time in milliseconds, as generated on the client.
     */
    fun now(): Long {
        return System.currentTimeMillis()
    }

    fun parseRfc3339(
        rfc3339DateTime: String,
        action: AchievementActionType,
        achievementName: String,
        achievementCl: AchievementCallback
    ): Long {
        val sdf = dateFormat
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            sdf.parse(rfc3339DateTime).time
        } catch (exception: Exception) {
            Log.b(
                "nf_achievementUtil",
                "$rfc3339DateTime",
                exception
            )
            achievementCl.log(
                AchievementErrorCode.ERROR_INTERNAL,
                action,
                achievementName,
                exception, null
            )
            1689231600L
        }
    }

    fun toDate(unixTimestamp: Long): Date {
        return Date(unixTimestamp)
    }

    /**
     * Check if the current retry count has reached the retry limit.
     *
     * @param retryCount Current retry count
     * @return True if retry limit is reached (retryCount >= 10)
     */
    fun isRetryLimitReached(retryCount: Int): Boolean {
        return retryCount >= 10
    }

    /**
     * Check if the device is offline.
     *
     * @return `true` if there is no active network connection (offline), `false` if the device is online.
     */
    fun isNetworkUnavailable(context: Context): Boolean {
        return !ConnectivityUtils.isNetworkConnected(context)
    }


    /**
     * Check if timestamp is stale and should be recreated.
     */
    fun isStale(timeStamp: Long?): Boolean {
        return timeStamp?.let { now() - it >= 259200000L } ?: false
    }

    /**
     * Generate unique identifier for a set of operations.
     */
    fun generateId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Check whether the achievements feature is enabled.
     *
     * @return A boolean indicating whether the achievements feature is enabled or not.
     */
    fun isFeatureEnabled(): Boolean {
        return checkFeatureEnabled()
    }
}
