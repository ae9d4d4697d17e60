/*
 * Stores a notification token under a fixed key in a private SharedPreferences file and returns
 * the outcome as an access result instead of throwing. The preferences handle is opened once, at
 * construction, and is reused by every write.
 */
package app.notification

import android.content.Context
import android.content.SharedPreferences
import app.access.AccessFailure
import app.common.AccessLogger
import app.access.AccessResultHolder
import app.access.AccessSuccess
import app.client.ClientCore
import app.client.ClientLogger
import app.client.logMessage
import app.store.NotificationStateDeliveryRepository
import app.store.StoreError

/**
 * The tag names the store in its log.
 */
class NotificationsStoreImpl(
    context: Context,
    logger: AccessLogger,
    override val tag: String,
) : NotificationStateDeliveryRepository, ClientCore {

    override val name: String
        get() = "NotificationsStoreImpl"

    override val logger: ClientLogger = logger

    private val preferences: SharedPreferences =
        context.getSharedPreferences(FileName, android.content.Context.MODE_PRIVATE)

    fun writeNotificationToken2(
        notificationToken: NotificationToken,
    ): AccessResultHolder {
        // The token value is kept out of the log.
        logMessage("writeNotificationToken(notificationToken=NotificationToken(value=<redacted>))")
        return try {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a later disk failure is not seen here.
            preferences.edit()
                .putString(NfPushTokenKey, notificationToken.value)
                .apply()
            AccessSuccess(Unit)
        } catch (e: Throwable) {
            // Any Throwable from the edit becomes a StoreError failure, so callers get a result
            // rather than an exception.
            AccessFailure(StoreError(e))
        }
    }

    private companion object {
        private const val FileName = "nfxpref"
        private const val NfPushTokenKey = "nf_push_token"
    }
}
