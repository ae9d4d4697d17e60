/*
 * Runs a suggested-handle set request, logs it and records it on the owner as a non-prefetch fetch
 * under the given source, then resumes the suspended caller with the response.
 */
package app.identity.autohandle

import app.identity.IdentitySetHandleRequest
import app.identity.SetHandleResult
import com.netflix.mediaclient.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SuggestedHandleLambda(
    private val `$request`: IdentitySetHandleRequest,
    private val owner: AutoHandleAgentImpl,
    private val `$source`: String,
    private val `$completionHandler`: Continuation<SetHandleResult>,
) {
    suspend operator fun invoke() {
        val response = `$request`.execute()
        Log.a("nf_identity_autoHandle", "getSuggestedHandle Response $response")
        owner.logFetchResult(response, false, `$source`)
        `$completionHandler`.resume(response)
    }
}
