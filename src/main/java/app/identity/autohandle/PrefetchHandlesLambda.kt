/*
 * Prefetches handles under the owner's storage mutex. It counts non-kids profiles that lack a
 * handle and subtracts the handles already stored. It caps the shortfall at two and sends that
 * many set-handle requests one after another, storing each returned handle on the owner.
 */
package app.identity.autohandle

import app.identity.IdentitySetHandleRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.sync.withLock
import java.util.UUID

internal class PrefetchHandlesLambda(
    private val owner: AutoHandleAgentImpl,
    private val `$userAgent`: UserAgent,
    private val `$source`: String,
) {
    suspend operator fun invoke() {
        owner.storageMutex.withLock {
            // Stays zero when the user is logged out, when the current profile is not activated,
            // or when getAllProfiles returns null.
            var handlesNeeded = 0
            // Count non-kids profiles that have no handle yet.
            if (`$userAgent`.isUserLoggedIn() && `$userAgent`.isCurrentProfileActivated()) {
                `$userAgent`.getAllProfiles()?.forEach { profile: UserProfile ->
                    if (!profile.isKidsProfile && profile.fullHandle == null) handlesNeeded++
                }
            }
            val handlesPrefetched = owner.countPrefetchedHandles()
            // Example: 3 needed and 0 stored gives min(3, 2) = 2; 1 needed and 3 stored gives -2,
            // which the next line clamps to 0.
            var handlesToPrefetch = (handlesNeeded - handlesPrefetched).coerceAtMost(2)
            if (handlesToPrefetch <= 0) handlesToPrefetch = 0
            // A login with no profile missing a handle still prefetches two.
            if (`$source` == "onLogin" && handlesToPrefetch == 0 && handlesNeeded == 0) handlesToPrefetch =
                2
            Log.a("nf_identity_autoHandle",
                "checkAndRefreshOnUserAuth - source:${`$source`}, handlesNeeded: $handlesNeeded, handlesPrefetched:$handlesPrefetched, handlesToPrefetch:${if (handlesToPrefetch == 0) null else handlesToPrefetch}")
            if (handlesToPrefetch == 0) return@withLock
            for (i in 0 until handlesToPrefetch) {
                val requestId = UUID.randomUUID().toString()
                val response = IdentitySetHandleRequest(`$userAgent`, true, requestId).execute()
                Log.a("nf_identity_autoHandle", "prefetchedHandle source:${`$source`}, req:$i, Response $response")
                owner.logFetchResult(response, true, requestId)
                // Responses without a handle are logged and recorded but store nothing.
                response.handle?.let { owner.putPrefetchedHandle(it) }
            }
        }
    }
}
