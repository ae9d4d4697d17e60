package user.profile.sync

import app.userinit.ServiceLocator
import app.userinit.ServiceRegistry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.util.StringUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Base class for profile synchronization tasks.
 *
 * Concrete implementations provide the logic of a synchronization step in [performSync];
 * [refreshProfiles] reloads the profiles of the user agent and notifies [profileCallback].
 *
 * @property serviceContext The service registry providing access to necessary services.
 */
abstract class ProfileSyncTask(
    val serviceContext: ServiceRegistry,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {
    constructor(serviceContext: ServiceRegistry) : this(
        serviceContext,
        Dispatchers.Default + CoroutineName(ProfileFetchStep.decryptString("")),
    )

    init {
        val userId = userAgent.session.userId()
        StringUtils.check(userId)
    }

    lateinit var profileCallback: ProfileCallback

    /**
     * Retrieves the [UserAgentImpl2] from the service locator.
     *
     * @return The [UserAgentImpl2]; fails if the service is missing or of another type.
     */
    val userAgent: UserAgentImpl2
        get() = (serviceContext as ServiceLocator).getService(UserAgent::class.java) as UserAgentImpl2

    /**
     * Starts the synchronization.
     */
    abstract fun performSync()

    /**
     * Refreshes the profiles in the user agent and notifies the callback about the state change.
     */
    suspend fun refreshProfiles() {
        Log.debug(
            ProfileFetchStep.decryptString(""),
            ProfileFetchStep.decryptString(""),
        )
        userAgent.refreshProfiles(true)
        Log.debug(
            ProfileFetchStep.decryptString(""),
            ProfileFetchStep.decryptString(""),
        )
        profileCallback.refreshProfileState()
    }

}
