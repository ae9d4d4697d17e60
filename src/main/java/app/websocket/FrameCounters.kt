/*
 * Holds three frame counts (close, ping and a private count for other frames) as a value object
 * with field-wise equality, a 31-multiplier hash and a string built from text fields that the
 * companion sets once when the class loads.
 */
package app.websocket

class FrameCounters(
    var close: Int = 0,
    var ping: Int = 0,
    private var other: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameCounters) return false
        if (this.close != other.close) return false
        if (this.ping != other.ping) return false
        return this.other == other.other
    }

    override fun hashCode(): Int {
        // The fields are combined in declaration order: for close=1, ping=2, other=3 the hash is
        // (1*31+2)*31+3 = 1026.
        var result = Integer.hashCode(close)
        result = 31 * result + Integer.hashCode(ping)
        result = 31 * result + Integer.hashCode(other)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(prefix)
        sb.append(close)
        sb.append(separatorAfterClose)
        sb.append(ping)
        sb.append(separatorAfterPing)
        // The other count is appended after the builder's text, followed by a closing parenthesis.
        return "$sb$other)"
    }

    companion object {
        private lateinit var separatorAfterPing: String
        private lateinit var separatorAfterClose: String
        private lateinit var prefix: String

        @JvmStatic
        fun initStrings(force: Boolean) {
            // Forcing runs a plain pass first and then assigns the same fields again; the
            // companion init runs one pass, so the lateinit fields are set before any toString.
            if (force) initStrings(false)
            separatorAfterPing = NetworkStateCallback.decodeString("")
            separatorAfterClose = NetworkStateCallback.decodeString("")
            prefix = NetworkStateCallback.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
