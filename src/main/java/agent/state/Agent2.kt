package agent.state

/** The configuration agent as the platform's callers find it (NfgAgent). */
interface Agent2
