package app.model

/** Receives the real-time signals that no pending request waits for. */
interface SignalListener {
    fun onEvent(signal: Signal)
}
