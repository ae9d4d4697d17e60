package agent.state

/** A configuration agent that the platform starts. */
interface StartableAgent : Agent2 {
    fun start()
}
