package app.talveren

/** Told by the JS bridge how the web page's start goes. */
interface WebClientListener {
    fun onReadyForInit()

    fun onWebReady()

    fun onUnrecoverableError()
}
