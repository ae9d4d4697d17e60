/*
 * Decides throttled retries for DRM status codes. shouldRetry first filters codes by their enum
 * position, then compares the current boot-relative time with a timestamp kept in PreferenceStore.
 * That timestamp is overwritten on each check. The preference key comes from the XOR-based
 * decodeString and is set in init.
 */
package drm.error

import android.content.Context
import android.os.SystemClock

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.PreferenceStore

object RetryPolicy2 {

    @JvmField
    var keyTable: CharArray? = null
    lateinit var contextCheckText: String
    lateinit var lastRetryKey: String
    lateinit var statusCheckText: String

    /**
     * The init block must follow keyTable's declaration; otherwise keyTable's null initializer
     * would run afterwards and drop the cached table.
     */
    init {
        resetStrings(false)
    }

    // status codes at enum positions 58 to 60
    private fun isRetryableStatus(code: StatusCode): Boolean {
        // This depends on StatusCode's declaration order, so reordering that enum changes which
        // codes match.
        return when (code.ordinal) {
            58,
            59,
            60 -> true

            else -> false
        }
    }

    // stores the current time and tells whether the previous attempt lies within the retry delay
    private fun isThrottled(ctx: Context?): Boolean {
        ctx ?: return false
        val time = SystemClock.elapsedRealtime()
        val diff = PreferenceStore.getLong(ctx, lastRetryKey, 0L)
        PreferenceStore.putLong(ctx, lastRetryKey, time)

        // A missing entry reads as 0 and gives false. With a 900000 ms delay and a stored time of
        // 1000000, a current time of 1500000 gives true and 2000000 gives false.
        return diff != 0L && time < diff + getRetryDelay()
    }


    // Builds the key table once, then XORs each char of the input with it
    @JvmStatic
    fun decodeString(s: String): String {
        val length = 32767
        var currentKey = 3
        val table = keyTable
        val tbl = if (table == null) {
            val newTable = CharArray(length)
            for (i in 0 until length) {
                currentKey = (currentKey + (currentKey xor i) + 30) % 63
                newTable[i] = currentKey.toChar()
            }
            keyTable = newTable
            newTable
        } else table
        val outArr = CharArray(s.length)
        val inArr = s.toCharArray()
        for (i in s.indices) {
            outArr[i] = (inArr[i].code xor tbl[i].code).toChar()
        }
        return String(outArr)
    }

    @JvmStatic
    fun resetStrings(twice: Boolean) {
        if (twice) resetStrings(false)
        contextCheckText = decodeString("")
        lastRetryKey = decodeString("")
        statusCheckText = decodeString("")
    }

    fun getRetryDelay(): Long =
        ErrorReporter.THROTTLE_MS

    @JvmStatic
    fun clearThrottle(context: Context) {
        // The next check then reads 0 and is not throttled.
        PreferenceStore.remove(context, lastRetryKey)
    }

    fun shouldRetry(
        appContext: Context?,
        status: StatusCode
    ): Boolean {
        if (!isRetryableStatus(status)) return false
        // Returns true only for a listed code with a recorded attempt inside the delay. A null
        // context gives false and stores nothing.
        return isThrottled(appContext)
    }
}
