package com.netflix.mediaclient.service.user

import account.AccountData
import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import app.drm.cipher.ClientConfig
import app.drm.cipher.MslLicenseAgent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.util.Objects
import status.ErrorInfo
import status.StatusCodes

abstract class UserProfileSyncBase(
    handler: Handler,
    serviceProvider: UserAgentImpl2,
    agent: ClientConfig
) : UserServiceBase(handler, serviceProvider, agent) {

    /**
     * Applies the account data: stores the user id token, the profiles and the user,
     * then selects the current profile.
     *
     * @param accountData data received for the account
     */
    suspend fun refreshUserProfile(accountData: AccountData): Status {
        Log.debug(u0_2.kGK(""), tag + u0_2.kGK("") + accountData)

        val ctx = serviceProvider.context
        val incomingUserIdToken = accountData.userIdToken
        val previousUserIdToken =
            PreferenceStore.getString(ctx, u0_2.kGK(""), null)
        val hasUserChanged: Boolean = when (previousUserIdToken) {
            /**
             * No token stored yet, so store the incoming one
             */
            null -> {
                Log.warnFormat(
                    u0_2.kGK(""),
                    u0_2.kGK(""),
                    incomingUserIdToken
                )
                PreferenceStore.putString(
                    ctx,
                    u0_2.kGK(""),
                    incomingUserIdToken
                )
                false
            }
            /**
             * User unchanged
             */
            incomingUserIdToken -> {
                Log.info(u0_2.kGK(""), u0_2.kGK(""))
                false
            }
            /**
             * User changed, so store the new token
             */
            else -> {
                Log.info(u0_2.kGK(""), u0_2.kGK(""))
                PreferenceStore.putString(
                    ctx,
                    u0_2.kGK(""),
                    incomingUserIdToken
                )
                true
            }
        }
        serviceProvider.deleteUserDataPending = hasUserChanged

        val profileList = accountData.profiles
        if (profileList == null) {
            /**
             * No profiles in the account data
             */
            Log.warn(u0_2.kGK(""), u0_2.kGK(""))
        } else {
            userState.profiles = profileList.toMutableList()
            Log.debugValue(u0_2.kGK(""), u0_2.kGK(""), userState.profileStorage.handle)
            /**
             * Save the profiles.
             */
            Log.debug(u0_2.kGK(""), u0_2.kGK(""))
            with(userState) {
                UserProfileStorage.saveProfiles(context, profiles)
            }
        }

        val user = accountData.user
        if (user == null) {
            /**
             * No user in the account data
             */
            Log.warn(u0_2.kGK(""), u0_2.kGK(""))
        } else {
            /**
             * Keep the user and store its string form.
             */
            with(userState) {
                currentUser = user
                val userString = user.toString()
                if (Log.debugEnabled) {
                    Log.debug(u0_2.kGK(""), u0_2.kGK("") + userString)
                }
                PreferenceStore.putString(context, u0_2.kGK(""), userString)
            }
        }

        val currentProfile = accountData.findCurrentProfile()
        if (currentProfile == null) {
            Log.warn(u0_2.kGK(""), u0_2.kGK(""))
            /**
             * Failed to find current user profile
             */
            return StatusCodes.NO_PROFILE
        }

        try {
            val storedProfileGuid = serviceProvider.session.profileStorage.handle
            if (!StringUtils.isEmpty(storedProfileGuid)
                && !u0_2.kGK("").equals(storedProfileGuid)
            ) {
                Log.error(u0_2.kGK(""), u0_2.kGK("") + storedProfileGuid + u0_2.kGK(""))
                /**
                 * A profile guid is already stored, so it is kept.
                 */
                return StatusCodes.OK
            }

            Log.debug(u0_2.kGK(""), tag + u0_2.kGK(""))
            publishNonNullIds(accountData.profiles)
            Log.debug(u0_2.kGK(""), tag + u0_2.kGK("") + storedProfileGuid)
            Log.debug(u0_2.kGK(""), tag + u0_2.kGK("") + currentProfile.profileGuid)
            (agent as MslLicenseAgent).updateKey(currentProfile.profileGuid)
            userState.profileStorage.setHandle(currentProfile.profileGuid)
            Log.debug(
                u0_2.kGK(""),
                tag + u0_2.kGK("") + userState.profileStorage.handle
            )

            syncWorker.sync()

            userState.selectProfile(
                userState.profileStorage.handle,
                ProfileConstants.INITIAL
            )

            return StatusCodes.OK
        } catch (e: MslException) {
            Log.exception(u0_2.kGK(""), e, tag + u0_2.kGK(""))
            return ErrorInfo(StatusCode.MSL_ERROR)
        }
    }

    /**
     * Maps [ids] to strings, drops the null ones and publishes the rest
     * to [ProfileIdRegistry] for [appContext].
     *
     * @param ids profiles from the account data, may be null
     */
    fun publishNonNullIds(ids: List<UserProfile>?) {
        if (ids == null) {
            return
        }
        val publishIds = ids.map { it.primaryLanguage }
            .filter {
                Objects.nonNull(it)
            }.toSet()

        ProfileIdRegistry.getInstance(appContext).update(publishIds)
    }

    companion object
}
