/*
 * Fetches the account over the service's GraphQL repository through AccountFetch and, on an OK
 * status, replaces the session's profile list with the fetched one, picks the current profile from
 * it and saves the list. The profile whose GUID equals the stored handle becomes current and takes
 * the gamer profile id and access token of the previous current profile wherever it has none of
 * its own. With no match, the current user's GUID becomes the handle and is selected, or, with no
 * user, a logout check is launched. On failure with notifyOnFailure false, the current profile is
 * saved if it exists and is not PIN-locked.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.api.ProfileGateReason
import app.account.AccountFetch
import app.account.AccountState
import auth.token.ProfileConverter.toAccountData
import kotlinx.coroutines.launch

/**
 * Refreshes the profile list and syncs the current gamer profile with it.
 */
internal class GameProfileSyncAction(
    private val holder: UserServiceHolder,
    private val notifyOnFailure: Boolean
) {

    /**
     * Returns the fetch result as it came back, whether or not syncing succeeded, so callers read
     * the outcome from its status.
     */
    suspend fun run(): AccountState {
        holder.service.context.applicationContext
        val packageName = holder.service.session.context.packageName

        Log.debug(logTag, packageName + sessionSuffix)

        val graphQLRepository = holder.service.getGraphQLRepository()
        val wrappedRepo = AccountFetch(graphQLRepository)
        val result = wrappedRepo.fetch()

        // Only StatusCode.OK counts as success; every other code goes to the failure branch and
        // leaves the session's profiles untouched.
        if (result.status.statusCode == StatusCode.OK) {
            val message = "$successPrefix${result.accountData}"
            Log.debug(logTag, message)

            val session = holder.service.session
            // The account data goes through toPayload and then toAccountData to yield the profile
            // list.
            val account = result.accountData!!.toPayload().toAccountData()
            val profiles = account.profiles

            if (profiles != null) {
                // toMutableList copies the fetched profiles, so the session holds its own list,
                // which is the one saved at the end.
                session.profiles = profiles.toMutableList()
                val localProfileGuid = session.profileStorage.handle
                Log.debug(syncTag, profileSyncLabel, localProfileGuid)

                // The profile matching the stored GUID becomes current; otherwise fall back to the user's GUID.
                var profileMatched = false
                for (profile in profiles) {
                    // A profile with a null GUID never matches, even when the stored handle is
                    // null too.
                    if (profile.getProfileGuid() != null && profile.getProfileGuid() == session.profileStorage.handle) {
                        Log.debug(syncTag, matchedProfileMessage, profile)

                        // Read before currentProfile is replaced below; with no current profile
                        // both stay null, so any missing values are filled with null.
                        var currentGamerProfileId: String? = null
                        var currentGamerAccessToken: String? = null

                        val current = session.currentProfile
                        if (current != null) {
                            currentGamerProfileId = current.getGamerProfileId()
                            currentGamerAccessToken = current.getGamerAccessToken()
                        }

                        // Fetched values win and only gaps are filled: a fetched profile with id
                        // g1 and no token keeps g1 and takes the old profile's token.
                        if (profile.getGamerProfileId() != null) {
                            Log.debug(syncTag, profileIdPresentMessage, profile.getGamerProfileId())
                        } else {
                            Log.debug(syncTag, profileIdFillMessage, currentGamerProfileId)
                            profile.setGamerProfileId(currentGamerProfileId)
                        }

                        if (profile.getGamerAccessToken() != null) {
                            // The token is never logged as is; the fill branch logs REDACTED when
                            // an old token exists and null otherwise.
                            Log.debug(syncTag, tokenPresentMessage, REDACTED)
                        } else {
                            Log.debug(syncTag, tokenFillMessage, currentGamerAccessToken?.let { REDACTED })
                            profile.setGamerAccessToken(currentGamerAccessToken)
                        }

                        session.currentProfile = profile
                        profileMatched = true
                        // The first matching profile wins; later profiles with the same GUID are
                        // not examined.
                        break
                    }
                }

                if (!profileMatched) {
                    val user = session.currentUser
                    if (user == null) {
                        Log.verbose(syncTag, noUserMessage)
                        // The logout check is launched as a coroutine on the session, so run does
                        // not wait for it.
                        session.launch {
                            holder.service.checkShouldLogout()
                        }
                    } else {
                        Log.info(syncTag, userMissingMessage, session.currentProfile)
                        Log.debug(syncTag, userGuidMessage, user.getUserGuid())
                        // The handle is overwritten before selectProfile reads it back, so these
                        // steps must stay in this order.
                        session.profileStorage.setHandle(user.getUserGuid())
                        Log.debug(syncTag, profileGuidMessage, session.profileStorage.handle)

                        session.selectProfile(session.profileStorage.handle, ProfileConstants.INITIAL)
                        Log.debug(syncTag, completedMessage)

                        // Launched, not awaited, so run may return before persisted state is
                        // cleared.
                        session.launch {
                            holder.service.clearPersistedState()
                        }
                    }
                }

                // Runs on every non-null profile list, match or not, and saves the matched profile
                // with the fields filled above.
                UserProfileStorage.saveProfiles(session.context, session.profiles)
            } else {
                // A null list leaves the session's profiles and current profile as they were and
                // saves nothing.
                Log.warn(syncTag, nullProfilesMessage)
            }

            Log.debug(logTag, successMessage, packageName)
        } else {
            Log.error(logTag, failureMessage, packageName)
            if (!notifyOnFailure) {
                val session = holder.service.session
                val current = session.currentProfile
                // A PIN-locked current profile is not saved; a null one skips saving too.
                if (current == null || !current.isProfilePinLocked()) {
                    session.currentProfile?.let(session::saveProfile)
                }
                val unknown = ProfileGateReason.unknown
            }
        }
        return result
    }

    companion object {
        /**
         * Logged in place of access tokens.
         */
        private const val REDACTED = "***"

        /**
         * Log tags and messages, empty until initStrings assigns them.
         */
        private var tokenPresentMessage = ""
        private var tokenFillMessage = ""
        private var completedMessage = ""
        private var sessionSuffix = ""
        private var noUserMessage = ""
        private var syncTag = ""
        private var profileIdFillMessage = ""
        private var logTag = ""
        private var matchedProfileMessage = ""
        private var userMissingMessage = ""
        private var userGuidMessage = ""
        private var failureMessage = ""
        private var profileSyncLabel = ""
        private var successPrefix = ""
        private var profileIdPresentMessage = ""
        private var profileGuidMessage = ""
        private var nullProfilesMessage = ""
        private var successMessage = ""

        /**
         * Runs when the companion loads, so the strings are assigned before any run call logs.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) {
                initStrings(false)
            }
            tokenPresentMessage = ObfuscatedStrings.decode("")
            tokenFillMessage = ObfuscatedStrings.decode("")
            completedMessage = ObfuscatedStrings.decode("")
            sessionSuffix = ObfuscatedStrings.decode("")
            noUserMessage = ObfuscatedStrings.decode("")
            syncTag = ObfuscatedStrings.decode("")
            profileIdFillMessage = ObfuscatedStrings.decode("")
            logTag = ObfuscatedStrings.decode("")
            matchedProfileMessage = ObfuscatedStrings.decode("")
            userMissingMessage = ObfuscatedStrings.decode("")
            userGuidMessage = ObfuscatedStrings.decode("")
            failureMessage = ObfuscatedStrings.decode("")
            profileSyncLabel = ObfuscatedStrings.decode("")
            successPrefix = ObfuscatedStrings.decode("")
            profileIdPresentMessage = ObfuscatedStrings.decode("")
            profileGuidMessage = ObfuscatedStrings.decode("")
            nullProfilesMessage = ObfuscatedStrings.decode("")
            successMessage = ObfuscatedStrings.decode("")
        }
    }
}
