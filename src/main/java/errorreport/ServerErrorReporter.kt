/*
 * Writes each reported message to the platform error log under this logger's tag, then forwards it
 * to a shared ErrorLogger as an internal-server error carrying a SERVER_ERROR status. Every
 * instance shares the companion's single sender and key table. The key table is built the first
 * time decode runs and is reused after that.
 */
package errorreport

import app.cl.ClEventLogger
import app.cl.ErrorLogger
import app.errors.ErrorInfo
import app.logging.BaseLogger
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

/**
 * An [ErrorReporter] which logs the message and reports it as an internal server error.
 */
class ServerErrorReporter : ErrorReporter, BaseLogger(decode("")) {

    override fun reportError(message: String) {
        val line: String? = StringBuilder(decode("")).append(message).append(' ').toString()
        Log.e(logTag, line ?: decode(""))
        // The call to sender runs only after Log.e returns, so the local log line comes before the
        // remote report.
        sender.logError(
            ErrorType.internalServer,
            decode("") + message,
            ErrorInfo(StatusCode.SERVER_ERROR),
            false
        )
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        @JvmField
        val instance: ServerErrorReporter = ServerErrorReporter()

        @JvmField
        val sender: ErrorLogger = ErrorLogger(ClEventLogger())

        /** Reverses the XOR string encoding using a lazily generated key table. */
        @JvmStatic
        fun decode(s: String): String {
            if (keyTable == null) {
                val table = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    // The value stays non-negative and is reduced mod 63, so every table entry is
                    // a char code from 0 to 62.
                    value = (value + (value xor index) + 74) % 63
                    table[index] = value.toChar()
                }
                keyTable = table
            }
            // Each input character uses the table entry at its own position, so the input may be
            // at most 32767 characters long.
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                // Each result slot starts at char code 0, so adding to it just stores the XOR.
                // Because XOR undoes itself, the same call both encodes and decodes.
                result[i] = result[i] + (chars[i].code xor table[i].code)
            }
            return String(result)
        }
    }
}
