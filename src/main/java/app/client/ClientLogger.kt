package app.client

/** Logs a client's calls. */
interface ClientLogger {
    fun log(tag: String, message: String) = com.netflix.mediaclient.Log.d(tag, message)
}
