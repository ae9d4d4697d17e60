/*
 * Fetches the client feature config using the agent's device info and saves it to the settings
 * store. It then refreshes PreferenceStore and passes the action to the agent's handleEvent. Any
 * Exception is logged through SettingsStore.errorLogger, and the steps after it are skipped.
 */
package agent.state

import model.ClientFeatureConfig
import app.graphql.requests.FetchClientConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceStore

internal object ProfileUpdateJob {

    private val logTag = UserStatusHandler.decodeString("")
    private val errorTag = UserStatusHandler.decodeString("")
    private val logPrefix = UserStatusHandler.decodeString("")

    suspend fun run(action: ProfileAction, agent: NfgAgent) {
        try {
            Log.debug(logTag, StringBuilder(logPrefix).append(action.describe()).toString())
            val config = FetchClientConfig(
                agent.collectDeviceInfo(agent),
                agent.graphQLRepository
            ).execute() as ClientFeatureConfig
            (agent.settingsLazy.value as SettingsStore).save(config)
            // This runs after the save and before handleEvent, so a failed fetch or save also
            // skips the refresh and the event.
            PreferenceStore.refresh(agent.context)
            agent.handleEvent(agent, action)

            // The setting is read here but not acted on.
            if ((agent.settingsLazy.value as SettingsStore).settings.isEnabled == true) {
            }
        } catch (warn: Exception) {
            SettingsStore.errorLogger.log(errorTag, warn)
        }
    }
}
