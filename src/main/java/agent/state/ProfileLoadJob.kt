/*
 * Runs the Load profile update in the agent's scope context and suspends until the update
 * finishes.
 */
package agent.state

import kotlinx.coroutines.withContext

internal object ProfileLoadJob {

    suspend fun run(agent: NfgAgent) {
        withContext(agent.scope) {
            ProfileUpdateJob.run(ProfileAction.Load, agent)
        }
    }
}
