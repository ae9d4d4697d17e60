/*
 * Handles a headless authentication broadcast. It wraps the context as a game app context, gets or
 * creates the platform for it, and runs user initialization on that platform. The intent goes to
 * the user agent's auth-broadcast processing only when initialization reports success; otherwise a
 * failure is logged and the intent is dropped.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import userinit.UserInitializer

internal class HeadlessAuthOnReceive(
    private val context: Context,
    private val userAgent: UserAgentImpl2,
    private val intent: Intent,
) {
    suspend operator fun invoke() {
        val contextToUse = GameAppContext.from(context)
        val platform =
            NetflixPlatformProvider
                .getOrCreateNetflixPlatform(contextToUse)
        val status = UserInitializer.initialize(platform)

        when {
            status.isSuccess() ->
                userAgent.processAuthBroadcast(intent)

            else ->
                Log.logFailure(logTag, headlessLoginFailedMessage)
        }
    }

    private companion object {
        @JvmField
        val headlessLoginFailedMessage: String =
            StringCipher.decode("")

        val logTag: String = StringCipher.decode("")
    }
}
