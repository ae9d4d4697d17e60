/*
 * Keeps one pending language change for the current profile and replays it with retries. The
 * constructor loads any change stored in preferences under "languageSetTo_" plus the profile guid
 * into an atomic slot. processQueue reads that slot and hands the change to executeWithRetries,
 * with the reset function for an empty language and the set function otherwise. Before each
 * attempt the retry loop checks that the slot still holds the same change and that the profile is
 * still current. Success, giving up, or a profile switch ends in clearMutation, which empties both
 * the slot and the stored entry.
 */
package profile.language

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetflixPrefs
import com.netflix.mediaclient.util.StringUtils
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex

internal class OfflineLanguageRequestProcessor(
    private val netflixPrefs: NetflixPrefs,
    private val userAgent: UserAgent,
    private val resetPreferredLanguageFunction: ResetLanguageFunction,
    private val setPreferredLanguageFunction: SetLanguageFunction,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val maxAttempts: Int = 5,
    private val retryDelayMillis: Long = 30000,
) : CoroutineScope {
    /**
     * Holds the pending change, or null. executeWithRetries compares it with != before every
     * attempt, so clearing or replacing it makes a running loop stop at its next check.
     */
    private val queuedMutation: AtomicReference<LanguageMutation?> =
        AtomicReference<LanguageMutation?>(null)

    /**
     * Stores the language under the per-profile key. commit is called even when putString threw.
     */
    private fun saveMutation(mutation: LanguageMutation) {
        val key = "languageSetTo_" + mutation.profileGuid
        val language = mutation.language
        if (StringUtils.isEmpty(key)) {
            Log.warn("nfxpref", "Name is null!")
        } else {
            try {
                netflixPrefs.editor.putString(key, language)
            } catch (e: Throwable) {
                Log.errorWithArgs("nfxpref", "Failed to save to preferences!", e)
            }
        }
        netflixPrefs.commit()
    }

    /**
     * Empties the in-memory slot whatever profile it held, but removes only the stored entry for
     * the given profile guid.
     */
    fun clearMutation(profileGuid: String) {
        queuedMutation.set(null)
        netflixPrefs.removePref("languageSetTo_$profileGuid")
        netflixPrefs.commit()
    }

    private val mutex: Mutex = Mutex()

    /**
     * Loads at construction, so the result depends on which profile is current at that moment.
     */
    init {
        queuedMutation.set(loadSavedMutation())
    }

    /**
     * The slot is read once. A null slot and a null language both take the log-only branch.
     */
    suspend fun processQueue() {
        Log.debug("ProfileServiceImpl", "Starting to process queued language requests.")
        val mutation = queuedMutation.get()
        when (mutation?.language) {
            null -> Log.debug("OfflineLanguageRequestProcessor", "No queued mutation to process")
            // An empty language means the preferred language is to be reset
            "" -> executeWithRetries(mutation) { resetPreferredLanguageFunction(it) }
            else -> executeWithRetries(mutation) { setPreferredLanguageFunction(it) }
        }
    }

    /**
     * Returns null when there is no current profile, nothing is stored, or reading throws. A
     * stored empty string still yields a mutation, which processQueue treats as a reset.
     */
    private fun loadSavedMutation(): LanguageMutation? {
        return userAgent.currentProfileGuid?.let { profileGuid ->
            val key = "languageSetTo_$profileGuid"
            val language: String? = if (StringUtils.isEmpty(key)) {
                Log.warn("nfxpref", "Name is null!")
                null
            } else {
                try {
                    netflixPrefs.sharedPreferences.getString(key, null)
                } catch (e: Throwable) {
                    Log.errorWithArgs("nfxpref", "Failed to get preferences!", e)
                    null
                }
            }
            language?.let { LanguageMutation(it, profileGuid) }
        }
    }

    /**
     * Any result other than SUCCESS or INTERRUPT counts as a failed attempt and waits
     * retryDelayMillis times the attempt number.
     */
    private suspend fun executeWithRetries(
        mutation: LanguageMutation?,
        performCall: suspend (mutation: LanguageMutation) -> MutationResult,
    ) {
        if (mutation == null) {
            Log.debug("OfflineLanguageRequestProcessor", "No mutation to process")
            return
        }

        var currentAttempt = 1
        var currentMutation = mutation
        // With the defaults of 5 attempts and 30000 ms, failures wait 30, 60, 90, 120 and 150
        // seconds. The last wait comes before giving up, for 450 seconds in total.
        while (currentAttempt <= maxAttempts) {
            if (currentMutation != queuedMutation.get()) {
                Log.debug(
                    "OfflineLanguageRequestProcessor",
                    "Mutation has changed, aborting retries",
                )
                return
            }

            // The pending change belongs to a profile that is no longer current, so it is dropped
            // rather than applied to the wrong profile.
            if (currentMutation.profileGuid != userAgent.currentProfileGuid) {
                Log.debug(
                    "OfflineLanguageRequestProcessor",
                    "Profile has changed, clearing queued mutation",
                )
                clearMutation(currentMutation.profileGuid)
                return
            }

            when (performCall(currentMutation)) {
                MutationResult.SUCCESS -> {
                    Log.debug(
                        "OfflineLanguageRequestProcessor",
                        "Mutation was successful, finishing retries",
                    )
                    clearMutation(currentMutation.profileGuid)
                    return
                }

                // The slot and stored entry are left in place, so a later processQueue starts
                // again from attempt 1.
                MutationResult.INTERRUPT -> {
                    Log.debug(
                        "OfflineLanguageRequestProcessor",
                        "Mutation was interrupted. The queue will be processed at a later time.",
                    )
                    return
                }

                else -> {
                    delay(retryDelayMillis * currentAttempt)
                }
            }
            currentAttempt++
        }
        // Once every attempt has failed, the change is discarded both in memory and in
        // preferences.
        clearMutation(currentMutation.profileGuid)
        Log.error(
            "OfflineLanguageRequestProcessor",
            "Failed to execute mutation after $maxAttempts attempts",
        )
    }

    companion object
}
