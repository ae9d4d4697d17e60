package app.account

import com.netflix.mediaclient.android.app.Status

/** The config fetch's outcome: the value, if one was read, and the status. */
data class ConfigResult(val value: String?, val status: Status)
