/*
 * Executes a set-handle request for a suggested handle, records it on the owner as a non-prefetch
 * fetch, and resumes the waiting caller with the response. A companion helper transforms strings
 * against a lazily built, cached key table.
 */
package app.identity.autohandle

import app.identity.IdentitySetHandleRequest
import app.identity.SetHandleResult
import com.netflix.mediaclient.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SuggestedHandleDecodedLambda(
    private val request: IdentitySetHandleRequest,
    private val owner: AutoHandleAgentImpl,
    private val source: String,
    private val callback: Continuation<SetHandleResult>,
) {
    suspend operator fun invoke() {
        // Execute request and notify callback.
        val response = request.execute()
        Log.a("nf_identity_autoHandle", "getSuggestedHandle Response $response")
        owner.logFetchResult(response, false, source)
        callback.resume(response)
    }

    companion object {
        @JvmStatic
        fun decodeString(string: String): String {
            // The table is built once on first use and then shared through the static field.
            var xorKeyTable = this.xorKeyTable
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(0x7fff)
                this.xorKeyTable = xorKeyTable
                var previous = 3
                for (i in 0 until 0x7fff) {
                    // Each entry depends on the one before it, and previous never goes negative,
                    // so every key lies in 0..62.
                    previous = (previous + previous.toInt().xor(i) + 77) % 63
                    xorKeyTable[i] = previous.toChar()
                }
            }
            val output = CharArray(string.length)
            val input = string.toCharArray()
            for (i in string.indices) {
                // output starts as zero chars, so each result char is just key XOR input, and
                // applying the function twice returns the original string.
                output[i] = (output[i].code + (xorKeyTable[i].code.xor(input[i].code))).toChar()
            }
            return String(output)
        }

        @JvmField
        var xorKeyTable: CharArray? = null
    }
}
