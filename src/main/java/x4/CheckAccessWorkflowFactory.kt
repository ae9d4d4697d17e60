/*
 * A single-method interface, so a lambda can implement it. It takes the same seven values as
 * AccessCoordinator's constructor, in the same order, and returns an AccessCoordinator.
 */
package x4

import app.auth.login.ServiceSource
import app.cl.ClEventLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SessionStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import workflow.AccessCoordinator

/** Makes the workflow of one access check. */
fun interface CheckAccessWorkflowFactory {
    /**
     * A coroutine's startTime is set when it is constructed, so one built inside create starts its
     * clock at that call.
     */
    fun create(
        gameAppContext: GameAppContext,
        netflixPlatform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClEventLogger,
        postLoginNavigationManager: SessionStore,
        gameSession: ServiceSource,
        requestId: String,
    ): AccessCoordinator
}
