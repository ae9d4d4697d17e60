/*
 * Holds the in-memory account state for the running app: the signed-in user, the known profiles,
 * the current profile, and whether a logging session has been started for it. selectProfile picks
 * the current profile from the list and decides whether to start a Logger session, and
 * getUserState and isLoggedIn derive the state from that profile and that flag. saveProfile
 * inserts or replaces a profile and writes out the whole list. switchProfile chains handle
 * storage, saveProfile and selectProfile. logout clears all of this and, unless the reason is a
 * shared sign-out, records the sign-out in the shared store.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import app.drm.cipher.ClientConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.userinit.ServiceLocator
import app.userinit.ServiceRegistry

class UserAgentImpl(
    private val platformContext: PlatformClientContext,
    handler: Handler,
    private val agentRegistry: ServiceRegistry,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    internal val context: Context = platformContext.getContext()
    internal val trace = SessionTrace()
    internal val pinStore = UserPreferenceStore(context)
    internal val profileStorage = SavedUserCredentialRegistry(context, agentRegistry)
    internal var currentUser: User? = null
    internal var profiles: MutableList<UserProfile>? = null
    internal var currentProfile: UserProfile? = null
    internal var sessionStarted = false
    /**
     * Read once at construction from UserProfileStorage.loadProfilesJson; getDeviceId returns this
     * cached value and never reloads it.
     */
    private val deviceId: String? = UserProfileStorage.loadProfilesJson(context)
    /**
     * The lookup runs on first access and its result is then cached. It throws if the registry
     * entry is absent or is not a ClientConfig.
     */
    internal val lazyAgent: Lazy<ClientConfig> = lazy {
        (agentRegistry as ServiceLocator).agents[u0_2.kGK("")] as ClientConfig
    }

    /**
     * Scans the list linearly and uses the first profile whose guid matches. If the list is null
     * or nothing matches, currentProfile is cleared.
     */
    fun selectProfile(guid: String?, constant: ProfileConstants) {
        val availableProfiles = profiles

        if (availableProfiles != null) {
            for (candidate in availableProfiles) {
                if (candidate.profileGuid == guid) {
                    Log.debugFormat(u0_2.kGK(""), u0_2.kGK(""), guid)
                    currentProfile = candidate
                    // A session starts right away unless a restored profile is still PIN locked
                    if (constant != ProfileConstants.SWITCHED
                        && (constant != ProfileConstants.RESTORED || candidate.isProfilePinLocked)
                        && constant != ProfileConstants.UNLOCKED
                    ) {
                        // Example: RESTORED with a locked profile makes all three tests true, so
                        // only this log runs and sessionStarted keeps its old value. SWITCHED,
                        // UNLOCKED, or RESTORED with an unlocked profile take the other branch
                        // instead.
                        Log.debugFormat(
                            u0_2.kGK(""),
                            u0_2.kGK(""),
                            constant.name,
                            sessionStarted
                        )
                    } else {
                        Log.debugFormat(u0_2.kGK(""), u0_2.kGK(""), constant)
                        // Only logout sets this back to false. Once true, it lets a PIN-locked
                        // profile count as AUTHORIZED in getUserState.
                        sessionStarted = true
                        Logger.INSTANCE.startSession(ProfileGuid(guid))
                    }
                    // The primary language is set on every match, whether or not a session
                    // started.
                    ProfileIdRegistry.getInstance(context).setPrimaryLanguage(candidate.primaryLanguage)
                    if (constant == ProfileConstants.RESTORED) {
                        Log.debug(u0_2.kGK(""), u0_2.kGK(""))
                        if (candidate.isProfilePinLocked) {
                            Log.debug(u0_2.kGK(""), u0_2.kGK(""))
                        } else {
                            Log.debug(u0_2.kGK(""), u0_2.kGK(""))
                        }
                    } else {
                        Log.debug(u0_2.kGK(""), u0_2.kGK(""))
                    }
                    return
                }
            }
        }

        // Reached when profiles is null or no guid matched.
        currentProfile = null
        Log.info(u0_2.kGK(""), u0_2.kGK(""))
    }

    /** The signed-in user's id (none before a sign-in of this run). */
    fun userId(): String? = currentUser?.userGuid

    fun getDeviceId(): String? {
        return deviceId
    }

    /**
     * Example: a restored locked profile with sessionStarted false returns UNAUTHORIZED even when
     * it has a gamer id and token. Once the session starts, the same profile returns AUTHORIZED.
     */
    fun getUserState(): UserState {
        val profile = currentProfile
        if (profile == null) {
            return UserState.NO_PROFILE
        }
        return if (!(profile.isProfilePinLocked && !sessionStarted) && currentProfile != null
            && currentProfile!!.gamerProfileId != null && currentProfile!!.gamerAccessToken != null
        ) {
            UserState.AUTHORIZED
        } else UserState.UNAUTHORIZED
    }

    /**
     * Because && binds tighter than ||, this is true for every UNAUTHORIZED state. It is false for
     * NO_PROFILE, and for AUTHORIZED when isHandleMissing reports the current profile's handle
     * missing.
     */
    val isLoggedIn: Boolean
        get() = getUserState() == UserState.AUTHORIZED && !UserProfileStorage.isHandleMissing(currentProfile)
                || getUserState() == UserState.UNAUTHORIZED

    /**
     * When the list is not yet loaded, it is read from preferences, or started empty if nothing
     * parses. The profile then replaces the first entry with an equal guid or is appended, and the
     * full list is saved.
     */
    fun saveProfile(profile: UserProfile) {
        if (profiles == null) {
            val json = PreferenceStore.getString(context, u0_2.kGK(""), null)
            if (!StringUtils.isEmpty(json)) {
                profiles = UserProfileStorage.parseProfiles(json)
            }
            if (profiles == null) {
                profiles = ArrayList()
            }
        }
        var added = false
        if (profiles == null) {
            throw IllegalArgumentException(u0_2.kGK(""))
        }
        run {
            var i = 0
            val profileCount = profiles!!.size
            while (i < profileCount) {
                if (StringUtils.safeEquals(
                        profiles!![i].profileGuid,
                        profile.profileGuid
                    )
                ) {
                    profiles!![i] = profile
                    added = true
                    break
                }
                i++
            }
        }
        if (!added) {
            profiles?.add(profile)
        }
        UserProfileStorage.saveProfiles(context, profiles)
    }

    fun getPackageName(): String {
        return context.packageName
    }

    /**
     * Order matters: saveProfile puts the profile into profiles before selectProfile searches that
     * list by guid. Without it, selectProfile would find nothing, clear currentProfile and start
     * no session. The handle stores the guid argument, while selection uses profile.profileGuid.
     */
    fun switchProfile(profile: UserProfile, guid: String?) {
        profileStorage.setHandle(guid)
        Log.debugFormat(u0_2.kGK(""), u0_2.kGK(""), guid)
        saveProfile(profile)
        Log.debugFormat(u0_2.kGK(""), u0_2.kGK(""), profile.primaryLanguage)
        ProfileIdRegistry.getInstance(context).setPrimaryLanguage(profile.primaryLanguage)
        currentProfile = profile
        Log.debugFormat(u0_2.kGK(""), u0_2.kGK(""), profile)
        selectProfile(profile.profileGuid, ProfileConstants.SWITCHED)
    }

    fun logout(reason: LogoutReason) {
        Log.debugFormat(u0_2.kGK(""), u0_2.kGK(""), reason)
        // The handle is cleared under a lock on profileStorage, then the user, profiles, current
        // profile and session flag are reset.
        synchronized(profileStorage) { profileStorage.setHandle(null) }
        currentProfile = null
        profiles = null
        currentUser = null
        sessionStarted = false
        if (reason != LogoutReason.SHARED_SIGN_OUT) {
            Log.debug(u0_2.kGK(""), u0_2.kGK(""))
            val store = (agentRegistry as ServiceLocator).ngpStore
            val blob = NgpStoreApi.LogoutStoreBlob()
            // sharedSignOutTime and creationTimeInMs get the same timestamp, and the writer is
            // this app's package name. No blob is written when the reason is SHARED_SIGN_OUT.
            val now = System.currentTimeMillis()
            blob.sharedSignOutTime = now
            blob.creationTimeInMs = now
            blob.writer = context.packageName
            store.writeLogoutStore(blob)
        } else {
            Log.debug(u0_2.kGK(""), u0_2.kGK(""))
        }
    }
}
