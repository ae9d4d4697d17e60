/*
 * Signs a user in with a single sign-on token, either read from the shared store or passed in
 * directly. signInWithStoredSso suspends until the store callback delivers a blob, then hands its
 * token to signInWithToken. That method calls the sign-in client and, on success, refreshes the
 * user profile through the inherited refreshUserProfile. Only when both steps succeed does it log
 * a success event and set a preference flag. Otherwise the failing Status is returned.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import app.drm.cipher.ClientConfig
import app.userinit.AgentBase
import app.account.SignInClient
import app.deviceid3.SsoTokenResponseHandler
import app.deviceid3.SsoStoreCallback
import auth.token.ProfileConverter.toAccountData
import community.EventReporter
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.suspendCoroutine
import status.StatusCodes

class SsoLoginManager(
    handler: Handler,
    userAgent: UserAgentImpl2,
    config: ClientConfig,
    @JvmField val storeApi: NgpStoreApi,
    eventLogger: EventReporter
) : UserProfileSyncBase(handler, userAgent, config) {

    @JvmField
    val eventLogger: EventReporter = eventLogger

    suspend fun signInWithStoredSso(): Status {
        Log.debug(ObfuscatedStrings.decode(""), "$tag" + ObfuscatedStrings.decode(""))

        // suspendCoroutine turns the store callback into a suspending call: the coroutine resumes
        // once, with whatever blob (possibly null) onSsoStoreRead receives.
        val blob = suspendCoroutine<NgpStoreApi.NgpSsoStoreBlob?> { handler ->
            val callback = object : SsoStoreCallback { override fun onSsoStoreRead(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?) = handler.resumeWith(Result.success(ngpStoreBlob)) }
            storeApi.readSsoStore(SsoTokenResponseHandler(System.currentTimeMillis(), tag, callback))}
        val token = blob?.ssoToken
        // A missing blob and a blob without a token both end here with NO_SSO_TOKEN, and the
        // sign-in client is never contacted.
        if (token == null) {
            Log.errorf(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), tag)
            return StatusCodes.NO_SSO_TOKEN
        }
        Log.debug(ObfuscatedStrings.decode(""), "$tag" + ObfuscatedStrings.decode("") + "***" + ObfuscatedStrings.decode(""))
        serviceProvider.session.trace.mark(ObfuscatedStrings.decode(""))
        return signInWithToken(token)
    }

    suspend fun signInWithToken(token: String): Status {
        val signInClient = SignInClient(token, serviceProvider.getCurrentAppLanguage(), (agent as AgentBase).getGraphQLRepository(), eventLogger)
        serviceProvider.session.trace.mark(ObfuscatedStrings.decode(""))
        val accountResult = signInClient.signIn()
        
        val status = accountResult.status
        val accountData = accountResult.accountData
        // Either a non-success status or missing account data stops the sign-in: the sync worker's
        // handle is cleared and the sign-in status is returned as is.
        if (status != StatusCodes.success || accountData == null) {
            Log.error(ObfuscatedStrings.decode(""), "$tag" + ObfuscatedStrings.decode("") + status)
            val reason = ObfuscatedStrings.decode("")
            Log.debug(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), syncWorker.handle, reason)
            syncWorker.setHandle(null)
            return status
        }
        Log.debug(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""))
        
        // The sign-in payload is converted to account data before the profile refresh.
        val refreshStatus = refreshUserProfile(accountData.toPayload().toAccountData())
        if (refreshStatus == StatusCodes.success) {
            Log.debug(ObfuscatedStrings.decode(""), "$tag" + ObfuscatedStrings.decode(""))
            
            Log.info(ObfuscatedStrings.decode(""), "$tag" + ObfuscatedStrings.decode(""))
            Logger.INSTANCE.logEvent(SignInSucceeded(AuthType.sso))
            PreferenceStore.putBoolean(serviceProvider.context, ObfuscatedStrings.decode(""), true)
            return StatusCodes.success
        } else {
            Log.warn(ObfuscatedStrings.decode(""), "$tag" + ObfuscatedStrings.decode(""))
            Log.info(ObfuscatedStrings.decode(""), "$tag" + ObfuscatedStrings.decode("") + refreshStatus)
            // The refresh status code supplies both the error name and its numeric value for the
            // reported error details.
            val type = refreshStatus.statusCode
            val event = SignedInFailedWithErrors(ErrorDetails(type.name, type.value.toString(), false, null, null), AuthType.sso)
            Logger.INSTANCE.logEvent(event)
            return refreshStatus
        }
    }

    companion object
}
