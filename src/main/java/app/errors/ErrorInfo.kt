package app.errors

import com.netflix.mediaclient.StatusCode

/** An error's status. */
class ErrorInfo(val status: StatusCode)
