/*
 * Registers and revokes a push notification token as suspend calls that always return an
 * AccessResultHolder. Each call first suspends until the ClientConfig agent reports ready and
 * takes its GraphQL repository through GraphQLRepositoryListener. It then suspends again while a
 * status checker runs and a callback resumes with the server result. A failure to get the
 * repository becomes an error that wraps the exception, and timeoutMs bounds the whole two-stage
 * wait.
 */
package app.notification

import android.content.Context
import app.messaging.AppConfigStore
import app.messaging.RegisterTimeoutError
import app.messaging.NotificationsService
import app.messaging.ReportButton
import app.messaging.RevokeTimeoutError
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msg.AccountStatusChecker
import com.netflix.mediaclient.service.msg.StatusChecker
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.drm.cipher.ClientConfig
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import app.userinit.ServiceRegistry
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import app.common.AccessLogger
import app.access.AccessResultHolder
import app.client.ClientCore
import app.client.ClientLogger
import app.client.logMessage

class NotificationsServiceImpl internal constructor(
    val context: Context,
    val agentRepository: ServiceRegistry,
    val clLogger: Logger,
    logger: AccessLogger,
    override val tag: String,
    val timeoutMs: Long,
) : NotificationsService, ClientCore {
    override val name = "NotificationsServiceImpl"

    override val logger: ClientLogger = logger

    /**
     * When timeoutMs runs out, this returns Error(RegisterTimeoutError) instead of throwing.
     */
    override suspend fun registerToken(token: NotificationToken): AccessResultHolder =
        withTimeoutOrNull(timeoutMs) {
            registerTokenInternal(token)
        } ?: AccessResultHolder.Error(RegisterTimeoutError)

    /**
     * Works like registerToken but returns RevokeTimeoutError when timeoutMs runs out; the limit
     * covers both the wait for the agent and the server call.
     */
    override suspend fun revokeToken(token: NotificationToken): AccessResultHolder =
        withTimeoutOrNull(timeoutMs) {
            revokeTokenInternal(token)
        } ?: AccessResultHolder.Error(RevokeTimeoutError)

    private suspend fun registerTokenInternal(notificationToken: NotificationToken): AccessResultHolder {
        logMessage("registerMessagingToken(notificationToken=$notificationToken)")
        // Waits for the agent to become ready and takes its GraphQL repository.
        val graphQLRepository =
            runCatching {
                // The listener resumes this continuation with the repository when the agent is
                // ready, or with an exception when the agent fails, and runCatching then catches
                // that exception.
                suspendCancellableCoroutine<GraphQLRepository> {
                    val listener = GraphQLRepositoryListener(it)
                    // Both casts throw on a mismatched type, and a missing agent throws
                    // IllegalStateException through error; each such exception is thrown out of
                    // suspendCancellableCoroutine and turned into an error result below.
                    val agent =
                        (agentRepository as ServiceLocator).getAgent(ClientConfig::class.java)
                            ?: error("Agent is not supported: " + ClientConfig::class.java.simpleName)
                    Log.debug("nf_AgentRepositoryImpl", "Adding listener $listener to agent ${(agent as AgentBase).agentName}")
                    agent.addListener(listener)
                }
            }.getOrElse {
                // This return exits registerTokenInternal itself, not just the lambda, so no
                // server call is made without a repository.
                return AccessResultHolder.Error(AppConfigStore(it))
            }
        // Suspends until RegisterPushTokenCallback resumes with Success or with a
        // RegisterServerError built from the failure Status.
        return suspendCancellableCoroutine {
            StatusChecker(
                notificationToken.value,
                context,
                graphQLRepository,
                RegisterPushTokenCallback(this@NotificationsServiceImpl, it),
            ).fetchStatus()
        }
    }

    private suspend fun revokeTokenInternal(notificationToken: NotificationToken): AccessResultHolder {
        logMessage("revokeMessagingToken(notificationToken=$notificationToken)")
        // Waits for the agent to become ready and takes its GraphQL repository.
        val graphQLRepository =
            runCatching {
                suspendCancellableCoroutine<GraphQLRepository> {
                    val listener = GraphQLRepositoryListener(it)
                    val agent =
                        (agentRepository as ServiceLocator).getAgent(ClientConfig::class.java)
                            ?: error("Agent is not supported: " + ClientConfig::class.java.simpleName)
                    Log.debug("nf_AgentRepositoryImpl", "Adding listener $listener to agent ${(agent as AgentBase).agentName}")
                    agent.addListener(listener)
                }
            }.getOrElse {
                // Matches the register path, except that a repository failure is wrapped in
                // ReportButton instead of AppConfigStore.
                return AccessResultHolder.Error(ReportButton(it))
            }
        // Unlike StatusChecker, AccountStatusChecker gets no context; RevokePushConsentCallback
        // resumes with Success or RevokeServerError.
        return suspendCancellableCoroutine {
            AccountStatusChecker(
                notificationToken.value,
                graphQLRepository,
                RevokePushConsentCallback(this@NotificationsServiceImpl, it),
            ).fetchStatus()
        }
    }
}
