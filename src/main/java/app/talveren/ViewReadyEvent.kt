package app.talveren

/**
 * Emitted for onRetry. toString yields "ViewReady" instead of the data object default.
 */
data object ViewReadyEvent: AbstractBridge() {
    override fun toString(): String {
        return "ViewReady"
    }
}
