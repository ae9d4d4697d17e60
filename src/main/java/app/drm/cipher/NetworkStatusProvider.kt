package app.drm.cipher

import android.content.Context
import app.deviceid3.ConnectionType
import app.deviceid3.EndpointResolver
import app.status.Status

/**
 * Obtains current network status.
 *
 * @property context The context to use for system level stuff.
 */
class NetworkStatusProvider(val context : Context) {

    fun currentStatus() : Status {
        val enumValue: AuthUnknownErrorBlock

        if (EndpointResolver.getConnectionType(context) == ConnectionType.ALTERNATE) {
            enumValue = AuthUnknownErrorBlock.ALTERNATE
        }
        else {
            enumValue = AuthUnknownErrorBlock.DEFAULT
        }

        return Status(
            networkStatusEnum = enumValue
        )
    }

    companion object
}
