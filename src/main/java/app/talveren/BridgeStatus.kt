package app.talveren

/** The social web view's bridge: none, loading (auto-login), ready for its init config, ready, or failed. */
enum class BridgeStatus { NONE, LOADING, READY_FOR_INIT, READY, ERROR, TIMED_OUT }
