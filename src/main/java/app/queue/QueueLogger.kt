package app.queue

import app.core.BaseLogger

/** The request queue's log tag; its companion is the package's hidden-string decoder, whose key is missing: it returns its input. */
class QueueLogger : BaseLogger(decrypt("")) {
    val logTag: String
        get() = tag

    companion object {
        @JvmStatic
        fun decrypt(text: String): String = text
    }
}
