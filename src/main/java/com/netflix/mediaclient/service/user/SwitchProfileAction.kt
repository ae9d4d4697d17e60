/*
 * Checks whether the account may switch to a given profile and, if every check passes, makes the
 * switch, returning the ProfileSwitchResult built by notifyStatus. The checks run in a fixed order
 * on the IO dispatcher, and the first one that fails returns its status code at once: profile
 * found, guid present, gamer access token, license, stored credential handle, then PIN. Open
 * logging sessions are sent and flushed only after all checks pass, and only then is the profile
 * state changed through userState.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import app.drm.cipher.ClientConfig
import app.drm.cipher.MslLicenseAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import status.StatusCodes

internal class SwitchProfileAction(
    userAgent: UserAgentImpl2,
    val clientConfig: ClientConfig,
    val eventSink: Logger
) : UserScope(userAgent) {

    /**
     * The pin is compared only when the matched profile is PIN locked; for an unlocked profile its
     * value is ignored.
     */
    override suspend fun switchProfile(profile_guid: String?, pin: String): UserAgent.ProfileSwitchResult {
        return withContext(Dispatchers.IO) {
            StringBuilder().append(u0_2.kGK("")).append(profile_guid).toString()
                .also { Log.info(u0_2.kGK(""), it) }

            val state_profile = userState
            var matched_profiles: UserProfile? = null
            val profiled = state_profile.profiles
            if (profiled != null) {
                if (!StringUtils.isEmpty(profile_guid)) {
                    // firstOrNull keeps the first profile with an equal guid, so a duplicate guid
                    // later in the list is never chosen. An empty guid skips the search and leaves
                    // matched_profiles null, which returns INVALID_PROFILE below.
                    matched_profiles = profiled.firstOrNull { profile_guid == it.getProfileGuid() }
                }
            }

            // path error 0: no profile with this guid
            if (matched_profiles == null) {
                StringBuilder().apply {
                    append(u0_2.kGK(""))
                    append(profile_guid)
                }.toString().also { Log.info(u0_2.kGK(""), it) }
                return@withContext notifyStatus(StatusCodes.INVALID_PROFILE, null)
            }

            // path error 1
            if (profile_guid == null) {
                // A matched profile implies the guid compared equal, but this branch also lets the
                // compiler treat profile_guid as non-null in the license lookup and in the switch
                // call below.
                Log.info(u0_2.kGK(""), u0_2.kGK(""))
                return@withContext notifyStatus(StatusCodes.INVALID_PROFILE, null)
            }

            // path error 2: no cached gamer access token
            val gamer_access = matched_profiles.getGamerAccessToken()
            if (gamer_access == null) {
                StringBuilder().apply {
                    append(u0_2.kGK(""))
                    append(profile_guid)
                }.toString().also { Log.info(u0_2.kGK(""), it) }
                return@withContext notifyStatus(StatusCodes.MISSING_GAMER_CREDENTIALS, null)
            }

            // path error 3: no license for this profile
            val profiled_hasLicenseFor = (clientConfig as MslLicenseAgent).hasLicenseFor(profile_guid)

            // The cast above throws if clientConfig is some other ClientConfig type; a false
            // answer returns MISSING_LICENSE.
            if (!profiled_hasLicenseFor) {
                StringBuilder().append(u0_2.kGK("")).append(profile_guid).toString()
                    .also { Log.info(u0_2.kGK(""), it) }
                return@withContext notifyStatus(StatusCodes.MISSING_LICENSE, null)
            }

            // path error 4: no saved credential handle
            val state_profileGuid = state_profile.profileStorage.handle
            val has_state_profile_guid = !StringUtils.isEmpty(state_profileGuid)

            // An empty handle returns INVALID_PROFILE, the same code as an unknown profile, so the
            // status alone does not tell these two cases apart.
            if (!has_state_profile_guid) {
                StringBuilder().append(u0_2.kGK("")).append(state_profileGuid).toString()
                    .also { Log.info(u0_2.kGK(""), it) }
                return@withContext notifyStatus(StatusCodes.INVALID_PROFILE, null)
            }

            val zalocked = matched_profiles.isProfilePinLocked
            var found_pin: String? = null
            if (!zalocked) {
                Log.debug(u0_2.kGK(""), u0_2.kGK(""))
            } else {
                val state_profiles = userState
                val pinStore = state_profiles.pinStore
                found_pin = if (matched_profiles.isProfilePinLocked) {
                    pinStore.entries[matched_profiles.profileGuid] as String?
                } else {
                    null
                }
                // A locked profile with no entry in pinStore also fails here, because a null
                // stored pin counts as a mismatch; the match is exact string equality.
                if (found_pin == null || found_pin != pin) {
                    Log.info(u0_2.kGK(""), u0_2.kGK(""))
                    return@withContext notifyStatus(StatusCodes.PIN_MISMATCH, null)
                }
                Log.debug(u0_2.kGK(""), u0_2.kGK(""))
            }

            val logging = eventSink
            Log.debug(u0_2.kGK(""), u0_2.kGK(""))
            // The events of the CL sessions still open are sent before the profile changes
            logging.openSessions()
            Logger.INSTANCE.flush()

            // OK is reported only after this call returns, so an exception thrown during the
            // switch skips the OK status.
            userState.switchProfile(matched_profiles, profile_guid)
            notifyStatus(StatusCodes.OK, null)
        }
    }

}
