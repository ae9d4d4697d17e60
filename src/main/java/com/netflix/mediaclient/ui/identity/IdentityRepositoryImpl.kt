package com.netflix.mediaclient.ui.identity

import app.identity.SetHandleResult
import app.identity.autohandle.AutoHandleAgentImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import app.identity.SetHandleRequest as SetHandleCall

/** The handle screen's way to the platform: the user agent's current profile, the handle requests and the auto-handle agent. */
class IdentityRepositoryImpl {
    private val userAgent: UserAgentImpl2
        get() = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.get(UserAgentImpl2::class.java)!!

    val autoHandle: AutoHandleAgentImpl
        get() = NetflixPlatformProvider.getNetflixPlatform()!!.appAgent.autoHandle

    fun currentProfile(): UserProfile? = userAgent.currentProfile

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result =
        CheckHandleAvailabilityRequest(userAgent, handle).execute()

    suspend fun setHandle(handle: String): SetHandleRequest.Result =
        SetHandleCall(userAgent, handle).execute().also { autoHandle.onSetHandleResult(it) }

    /** A prefetched suggestion when [prefetched] (the screen's own first one), else a new one from the server. */
    suspend fun suggestHandle(prefetched: Boolean): SetHandleResult =
        if (prefetched) autoHandle.usePrefetchedSuggestedHandle() else autoHandle.fetchSuggestedHandle()

    /** Whether the current profile was already shown the suggestion tooltip. */
    fun suggestTooltipShown(): Boolean =
        autoHandle.profileFlags.any { it.profileGuid == userAgent.currentProfileGuid && it.autoHandleToolTipShown }

    companion object {
        /** The decoder of this screen's hidden strings; missing, so a string stays as written. */
        @JvmStatic
        fun decodeString(value: String): String = value
    }
}
