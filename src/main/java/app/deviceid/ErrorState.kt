package app.deviceid

/** The last device-ID error message, and the device-ID value cached with it. */
object ErrorState {
    @JvmField var errorMessage: String? = null
    @JvmField var cached: String? = null
}
