/*
 * Switches the user to a stored profile on the IO dispatcher and attaches the gamer profile
 * returned by a SwitchProfileRequest. switchProfile first checks the GUID and the customer id. It
 * then flushes the open logging sessions, makes sure an MSL entry exists for the profile, and only
 * then sends the request. Every return path goes through the inherited notifyStatus, which informs
 * the user agent's listeners and builds the ProfileSwitchResult, so each call reports to the
 * listeners once.
 */
package com.netflix.mediaclient.service.user

import app.userinit.AgentBase
import app.drm.cipher.ClientConfig
import app.drm.cipher.MslLicenseAgent
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import gamer.SwitchProfileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import status.StatusCodes

/**
 * Switches the user to a profile and attaches the gamer profile data fetched for it.
 */
internal class ProfileSwitcher(
    userAgent: UserAgentImpl2,
    val profileRepository: ClientConfig,
    val sessionRepository: Logger
) : UserScope(userAgent = userAgent) {

    override suspend fun switchProfile(profileGuid: String?, secondaryId: String): UserAgent.ProfileSwitchResult =
        withContext(Dispatchers.IO) {
            val existingProfiles = userState.profiles
            // A null or empty GUID never matches, so it ends here with SWITCH_PROFILE_INVALID. A
            // GUID that is not in the list, or a null profile list, ends here the same way.
            val modeledProfile = existingProfiles?.find { !StringUtils.isEmpty(profileGuid) && profileGuid == it.profileGuid }
            if (modeledProfile == null) {
                val status = StatusCodes.SWITCH_PROFILE_INVALID
                Log.error(logTag, "$missingProfileLogPrefix$profileGuid")
                val result = notifyStatus(status, null)
                return@withContext result
            }

            if (profileGuid == null) {
                Log.error(logTag, nullGuidLogMessage)
                val result = notifyStatus(StatusCodes.SWITCH_PROFILE_INVALID, null)
                return@withContext result
            }

            // The account handle is the key whose MSL entry a profile without its own is given
            // below, so it must be non-empty.
            val customerId = userState.profileStorage.handle
            if (StringUtils.isEmpty(customerId)) {
                val status = StatusCodes.SWITCH_PROFILE_INVALID
                Log.error(logTag, "$emptyCustomerIdPrefix$customerId")
                return@withContext notifyStatus(status, null)
            }

            val sessionManager = sessionRepository
            Log.debug(sessionLogTag, logMessageE)
            // the events of the CL sessions still open are sent before the profile changes
            sessionManager.openSessions()
            Logger.INSTANCE.flush()

            // a profile without its own stored MSL entry gets a copy of the customer's
            val licenseAgent = profileRepository as MslLicenseAgent
            val mslContext = licenseAgent.session.session
            // Only a missing entry is filled. An existing entry for the profile is left as it is,
            // and if the customer has none either, nothing is added. An MslException leaves the
            // profile without an entry and the switch goes on.
            if (mslContext.entries[profileGuid] == null) {
                val customerEntry = mslContext.entries[customerId]
                if (customerEntry != null) {
                    try {
                        mslContext.entries[profileGuid] = customerEntry
                    } catch (e: MslException) {
                    }
                }
            }

            val graphQLRepository = (profileRepository as AgentBase).getGraphQLRepository()
            // An empty secondaryId is sent as null rather than as an empty string.
            val result = SwitchProfileRequest(graphQLRepository, profileGuid, secondaryId.ifEmpty { null }).execute()
            val profileId = profileGuid

            // Success needs both a succeeded status and a gamer profile. For example, a succeeded
            // status with a null gamerProfile takes the failure branch.
            val returnStatus = if (result.status.isSucceeded() && result.gamerProfile != null) {
                val gamerProfile = result.gamerProfile!!
                Log.debug(logTag, "$gamerProfilePrefix$gamerProfile")
                modeledProfile.setGamerProfileId(gamerProfile.gamerProfileId)
                modeledProfile.setGamerAccessToken(gamerProfile.gamerAccessToken)
                modeledProfile.setUcid(gamerProfile.ucid)
                // The profile's secondaryId is recorded by GUID. The whole map is then serialized
                // and written to preferences, so the stored JSON holds the value of every profile,
                // not just this one.
                val pinStore = userState.pinStore
                pinStore.entries[profileId] = secondaryId
                val json = JSONObject()
                synchronized(pinStore.entries) {
                    try {
                        for (key in pinStore.entries.keys as Set<*>) {
                            // A JSONException ends the loop early, and the entries copied so far
                            // are still written at the next step.
                            json.put(key as String, pinStore.entries[key])
                        }
                    } catch (e: JSONException) {
                    }
                }
                PreferenceStore.putString(pinStore.context, profilesStoreKey, json.toString())
                // The switch is committed to userState before notifyStatus, which reads the
                // current profile from userState for its result.
                userState.switchProfile(modeledProfile, profileId)
                notifyStatus(result.status, null)
            } else {
                val status = StatusCodes.SWITCH_PROFILE_FAILED
                // The failure status is chosen in order. AUTH_FAILED requests an MSL logout and
                // keeps that status. Otherwise, if the current profile has a license in the lazy
                // agent, the request's status is kept with no logout. Otherwise an MSL logout is
                // requested and SWITCH_PROFILE_FAILED is reported.
                val status2 = if (result.status.statusCode == StatusCode.AUTH_FAILED) {
                    val logoutCheck = result.status
                    Log.error(logTag, "$logoutStatusPrefix${result.status}")
                    userAgent.requestMslLogout()
                    logoutCheck
                } else if (userState.currentProfile?.let {
                        (userState.lazyAgent.value as MslLicenseAgent).hasLicenseFor(it.profileGuid)
                    } == true
                ) {
                    Log.debug(logTag, profileMatchLogMessage)
                    result.status
                } else {
                    Log.error(logTag, unmatchedProfileLogMessage)
                    userAgent.requestMslLogout()
                    status
                }
                // Only this path passes the request's message on. All earlier exits send null.
                notifyStatus(status2, result.message)
            }
            returnStatus
        }

    companion object {
        const val defaultFlags = 0

        private val missingProfileLogPrefix = StringDecoder.decode("")
        private val nullGuidLogMessage = StringDecoder.decode("")
        private val emptyCustomerIdPrefix = StringDecoder.decode("")
        private val gamerProfilePrefix = StringDecoder.decode("")
        private val logoutStatusPrefix = StringDecoder.decode("")
        private val unmatchedProfileLogMessage = StringDecoder.decode("")
        private val logTag = StringDecoder.decode("")
        private val profilesStoreKey = StringDecoder.decode("")
        private val sessionLogTag = StringDecoder.decode("")
        private val logMessageE = StringDecoder.decode("")
        private val profileMatchLogMessage = StringDecoder.decode("")
    }
}
