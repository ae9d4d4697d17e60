/*
 * Three shortcut constructors fill in the message and the cause for the main constructor.
 */
package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A request error that carries the platform status it maps to. */
open class StatusCodeError(val statusCode: StatusCode, message: String?, cause: Throwable?) : VolleyError(message, cause) {
    /**
     * With no message given, the status code's enum name becomes the message.
     */
    constructor(statusCode: StatusCode) : this(statusCode, statusCode.name, null)
    constructor(statusCode: StatusCode, message: String?) : this(statusCode, message, null)
    /**
     * The cause's toString becomes the message, or null when there is no cause.
     */
    constructor(statusCode: StatusCode, cause: Throwable?) : this(statusCode, cause?.toString(), cause)
}
