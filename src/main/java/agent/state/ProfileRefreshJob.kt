/*
 * Runs the Refresh profile update in the agent's scope context and suspends until the update
 * finishes.
 */
package agent.state

import kotlinx.coroutines.withContext

internal object ProfileRefreshJob {

    suspend fun run(agent: NfgAgent) {
        withContext(agent.scope) {
            ProfileUpdateJob.run(ProfileAction.Refresh, agent)
        }
    }
}
