package app.messaging

import app.access.AccessResultHolder
import app.notification.NotificationToken

/** Registers and revokes the device's push token with the server. */
interface NotificationsService {
    suspend fun registerToken(token: NotificationToken): AccessResultHolder

    suspend fun revokeToken(token: NotificationToken): AccessResultHolder
}

/** Shows the SDK's notifications. */
interface NotificationManager

/** Tells of the user signing in and out. */
interface LoginStateProvider {
    fun setCallbacks(callbacks: Callbacks)

    interface Callbacks {
        fun onLoggedIn()

        fun onLoggedOut()
    }
}
