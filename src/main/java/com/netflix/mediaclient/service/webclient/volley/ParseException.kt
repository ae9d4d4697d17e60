package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError

/** A response body that could not be read. */
open class ParseException : VolleyError {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable) : super(cause)
}

/** A response without the data asked for; its message carries the server's reason. */
class ParsingException(message: String? = null) : ParseException(message) {
    companion object {
        const val CODE = "parsing"
    }
}
