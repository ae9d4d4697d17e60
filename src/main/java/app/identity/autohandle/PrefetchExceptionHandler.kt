/*
 * Coroutine exception handler for handle prefetching that only logs the failure, registered under
 * whatever handler key the caller passes in.
 */
package app.identity.autohandle

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PrefetchExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.c("nf_identity_autoHandle", "prefetchAutoHandle Failed exception: $exception")
    }
}
