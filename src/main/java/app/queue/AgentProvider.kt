package app.queue

/** What the NRTS transport finds the platform's agents through. */
fun interface AgentProvider {
    fun locator(): Any
}
