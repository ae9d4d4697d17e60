package app.websocket

/** Told of the gaming socket's messages, its close and its connection status. */
interface ConnectionListener {
    /** True when the message was handled. */
    fun onMessage(text: String): Boolean

    fun onClose()

    fun onStatusChanged(info: ConnectionInfo)

    fun isActive(): Boolean
}
