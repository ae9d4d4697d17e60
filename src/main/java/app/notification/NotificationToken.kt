package app.notification

/** The device's push token. */
data class NotificationToken(val value: String)
