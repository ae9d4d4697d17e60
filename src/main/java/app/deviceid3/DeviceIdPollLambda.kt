/*
 * Polls the device ID mutex through the owning agent's store API until a read reports true. Each
 * attempt suspends the coroutine for one asynchronous read. A BooleanResumeCallback wraps the
 * continuation, and the response handler calls it with the result.
 */
package app.deviceid3

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DeviceIdPollLambda(private val owner2: DrmAgent) {

    // Asks the store for the device ID mutex until it reports success, waiting 200 ms between tries.
    suspend fun run(): Boolean {
        while (true) {
            // Each pass suspends until the callback resumes it. Because this is a cancellable
            // suspension, cancelling the coroutine ends the wait instead of leaving it blocked.
            val stored = suspendCancellableCoroutine<Boolean> { continuation ->

                val callback = BooleanResumeCallback(continuation)
                owner2.storeApi.value.readDeviceIdMutex(BooleanResponseHandler(callback))

            }
            if (stored) {
                return true
            }

            // delay is also cancellable, so cancellation can stop the loop between tries; run has
            // no path that returns false.
            delay(200)
        }
    }

    companion object {
        private lateinit var callbackName: String
        private lateinit var valueName: String
        private lateinit var stateMessage: String

        /**
         * Fills the string fields once, when the companion is first loaded; initStrings(true) runs
         * the same assignments twice.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(param: Boolean) {
            if (param) {
                initStrings(false)
            }

            callbackName = XorStringDecoder.decode("")
            valueName = XorStringDecoder.decode("")
            stateMessage = XorStringDecoder.decode("")
        }
    }

    /**
     * Adapts a Function1<Boolean, Unit> call into resuming the suspended read with that boolean.
     */
    class BooleanResumeCallback(private val continuation: CancellableContinuation<Boolean>) : Function1<Boolean, Unit> {
        fun resume(value: Boolean) {
            continuation.resume(value)
        }

        override fun invoke(p1: Boolean) {
            resume(p1)
        }
    }

}
