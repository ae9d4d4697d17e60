/*
 * Takes a map of token lists, joins each key's values into one token, and writes two kinds of
 * token through the agent's store API. A device id token replaces the DrmAgent's private deviceId
 * field, which is reached by reflection, and is written as a device id blob. An SSO token is
 * written as an SSO blob unless the settings say to skip it or no device id is known yet. Keys and
 * log texts are companion fields that initStrings fills when the companion initializes.
 */
package app.deviceid2

import android.content.Context
import agent.state.Agent2
import app.deviceid.ErrorState
import app.deviceid3.DrmAgent
import app.drm.cipher.ClientHolderImpl
import app.logging.ErrorReporter
import app.msl.keys.StoreSession
import app.settings.SsoSettings
import app.userinit.ServiceLocator
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class DeviceIdStoreWriter(client: ClientHolderImpl) : SsoListener, ResultCallback {

    /**
     * Keeps the constructor's client; storeTokens casts it back to ClientHolderImpl to reach its
     * agent, and that cast to DrmAgent fails with ClassCastException for any other agent type.
     */
    @JvmField
    val session: StoreSession = client

    /**
     * A null map is ignored. Keys are visited in the map's iteration order, and the SSO branch
     * reads the device id that an earlier key may have just set, so an SSO key visited before any
     * device id exists is dropped with an error report.
     */
    override fun storeTokens(map: Map<String, List<String>?>?) {
        if (map == null) {
            return
        }
        for (key in map.keys) {
            val values = map[key]
            // All values of one key are joined into a single token
            val token: String? = if (values == null) {
                null
            } else {
                val builder = StringBuilder()
                var first = true
                // Values are joined with tokenSeparator between them, so [a, b, c] gives
                // a+sep+b+sep+c. An empty list gives an empty, non-null token, while a null list
                // gives a null token that neither branch writes.
                for (value in values) {
                    if (first) {
                        first = false
                    } else {
                        builder.append(tokenSeparator)
                    }
                    builder.append(value)
                }
                builder.toString()
            }

            // Key comparison ignores case.
            if (deviceIdKey.equals(key, ignoreCase = true) && token != null) {
                val agent = (session as ClientHolderImpl).agent as DrmAgent
                Log.d(logTag, deviceIdLogPrefix + agent.deviceId + deviceIdLogMiddle + token)
                agent.deviceId = token
                // ErrorState.cached is reset each time a device id is applied.
                ErrorState.cached = null
                val context: Context = agent.context
                val storeApi = agent.storeApi.value
                // The blob records the token, the current wall-clock time in milliseconds and this
                // app's package name as its writer.
                val blob = NgpStoreApi.NgpDeviceIdStoreBlob()
                blob.deviceIdToken = token
                blob.creationTimeInMs = System.currentTimeMillis()
                blob.writer = context.packageName
                storeApi.writeDeviceIdStore(blob)
            }

            // This check is independent of the device id branch, so a key matching both runs both,
            // with the device id set first.
            if (ssoKey.equals(key, ignoreCase = true) && token != null) {
                val agent = (session as ClientHolderImpl).agent as DrmAgent
                val settingsAgent =
                    (agent.serviceLocator() as ServiceLocator).getService(Agent2::class.java) as Agent2?
                if (settingsAgent != null) {
                    val ssoSettings: SsoSettings? =
                        settingsAgent.ssoSettings()
                    if (ssoSettings != null && ssoSettings.skipsSsoWrite() == true) {
                        Log.d(logTag, agent.logPrefix + ssoSkipLogSuffix)
                        continue
                    }
                }

                // The SSO token is only stored once a device id is known
                if (agent.deviceId == null) {
                    Log.c(logTag, noDeviceIdMessage)
                    Log.b(errorLogTag, errorLogFormat, missingDeviceIdText)
                    ErrorReporter.report(Throwable(missingDeviceIdText))
                    continue
                }

                // Only a fixed mask is logged in place of the SSO token.
                Log.d(logTag, ssoLogPrefix + "***")
                val storeApi = agent.storeApi.value
                val context: Context = agent.context
                val blob = NgpStoreApi.NgpSsoStoreBlob()
                blob.creationTimeInMs = System.currentTimeMillis()
                blob.ssoToken = token
                blob.writer = context.packageName
                storeApi.writeSsoStore(blob)
            }
        }
    }

    companion object {
        /** DrmAgent keeps its device id private; the writer sets it through its field. */
        private var DrmAgent.deviceId: String?
            get() = DrmAgent::class.java.getDeclaredField("deviceId").also { it.isAccessible = true }.get(this) as String?
            set(v) = DrmAgent::class.java.getDeclaredField("deviceId").also { it.isAccessible = true }.set(this, v)

        /**
         * Lets Java callers read the reflected device id without the private extension property.
         */
        @JvmStatic
        fun deviceIdOf(agent: DrmAgent): String? = agent.deviceId

        var deviceIdLogMiddle: String = ""

        var storeApiParamName: String = ""

        var noDeviceIdMessage: String = ""

        var errorLogFormat: String = ""

        var logTag: String = ""

        var deviceIdKey: String = ""

        var ssoKey: String = ""

        var ssoStoreApiParamName: String = ""

        var errorLogTag: String = ""

        var ssoSkipLogSuffix: String = ""

        var deviceIdParamName: String = ""

        var deviceIdLogPrefix: String = ""

        var tokenSeparator: String = ""

        var ssoLogPrefix: String = ""

        var ssoTokenParamName: String = ""

        var contextParamName: String = ""

        var missingDeviceIdText: String = ""

        /**
         * With reload true the assignments run twice: once through the nested call with false,
         * then again here.
         */
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }

            deviceIdLogMiddle = StringDecoder.decode("")
            storeApiParamName = StringDecoder.decode("")
            noDeviceIdMessage = StringDecoder.decode("")
            errorLogFormat = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            deviceIdKey = StringDecoder.decode("")
            ssoKey = StringDecoder.decode("")
            ssoStoreApiParamName = StringDecoder.decode("")
            errorLogTag = StringDecoder.decode("")
            ssoSkipLogSuffix = StringDecoder.decode("")
            deviceIdParamName = StringDecoder.decode("")
            deviceIdLogPrefix = StringDecoder.decode("")
            tokenSeparator = StringDecoder.decode("")
            ssoLogPrefix = StringDecoder.decode("")
            ssoTokenParamName = StringDecoder.decode("")
            contextParamName = StringDecoder.decode("")
            missingDeviceIdText = StringDecoder.decode("")
        }

        /**
         * Runs after the property initializers, so the fields hold decoded values before
         * storeTokens reads them.
         */
        init {
            initStrings(false)
        }
    }

}
