/*
 * Fetches the client configuration for this device. params goes out as the one variable and is
 * passed to ngpSdkConfig. The answer is a single object, so no __typename branching is selected.
 * It holds the SDK switches, a sampling percentage for each tracked metric (navigation, CPU,
 * battery, memory, FPS and network), home and post-login navigation values, four boolean flags and
 * feature entitlements keyed by namespace.
 */
package app.graphql.operations

import app.graphql.adapters.SdkConfigAdapter
import app.graphql.adapters2.DeviceInfoAdapter
import app.graphql.models.SdkConfig
import app.graphql.types.NGPSdkConfigType
import app.graphql.types.NgpAndroidSdkConfigParams
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** The SDK's client configuration for this device: feature switches, sampling rates, home and post-login navigation. */
class NgpSdkConfigQuery(val params: NgpAndroidSdkConfigParams) : Query<SdkConfig> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("params")
        // The document declares $params nullable, but this class holds a non-null params, so the
        // adapter always writes an object here.
        DeviceInfoAdapter.obj().toJson(writer, customScalarAdapters, params)
    }

    override fun adapter(): Adapter<SdkConfig> = SdkConfigAdapter.obj()

    override fun rootField(): CompiledField =
        rootField(QueryType.schemaType, "ngpSdkConfig", CompiledNotNullType(NGPSdkConfigType.schemaType), "params" to "params")

    companion object {
        const val OPERATION_NAME = "NgpSdkConfig"
        const val OPERATION_DOCUMENT =
            "query NgpSdkConfig(\$params: NGPAndroidSdkConfigParams) { ngpSdkConfig(params: \$params) { " +
                "androidSdkConfig { enabled visible active items } appQoeConfig { navigationLevelTrackingSamplePercentage " +
                "cpuTrackingSamplePercentage batteryTrackingSamplePercentage memoryTrackingSamplePercentage " +
                "fpsPerfTrackingSamplePercentage networkPerfTrackingSamplePercentage } ngpHomeExperience ngpPostLoginNavigation " +
                "isRemoteDebugLoggerEnabled isPlayerAttributionEnabled isLegacyGamerProfileIdSupported " +
                "isLegacyGamerAccessTokenSupported ngpFeatureEntitlements { entitlements { namespace enabled } } } }"
    }
}
