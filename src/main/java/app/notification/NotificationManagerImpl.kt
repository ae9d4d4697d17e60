/*
 * Gives the NotificationManager a ClientCore identity made of a fixed name, the caller's tag and
 * the access logger as its ClientLogger, and holds a NotificationManagerCompat built from the
 * context.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.common.AccessLogger
import app.client.ClientCore
import app.client.ClientLogger
import app.messaging.NotificationManager

class NotificationManagerImpl internal constructor(
    context: Context,
    logger: AccessLogger,
    override val tag: String,
) : NotificationManager, ClientCore {
    override val name = "NotificationManagerImpl"

    override val logger: ClientLogger = logger

    private val notificationManager = NotificationManagerCompat.from(context)
}
