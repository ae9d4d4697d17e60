package app.protocol

/** The gaming socket's protocol version, sent in the handshake and checked in the server's ack (value chosen). */
enum class ProtocolInfo(private val id: String) {
    V1("1");

    fun id(): String = id

    companion object {
        @JvmField
        val current = V1
    }
}
