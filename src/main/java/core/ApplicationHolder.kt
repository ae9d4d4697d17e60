package core

import android.app.Application

/** The host's Application, set by the SDK's start. */
object ApplicationHolder {
    @JvmStatic
    lateinit var application: Application
}
