/*
 * Maps the ngpSdkConfig response field to an SdkConfig holding a required client feature
 * configuration. The nested object is delegated to ClientFeatureConfigAdapter wrapped in obj(),
 * which opens and closes the object around it.
 */
package app.graphql.adapters

import model.ClientFeatureConfig
import app.graphql.models.SdkConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SdkConfigAdapter : Adapter<SdkConfig> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfig {
        var clientFeatureConfig: ClientFeatureConfig? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // There is no nullable() wrapper here, so the field is expected to hold an
                    // object rather than a JSON null.
                    val var_clientFeatureConfig: ClientFeatureConfig = ClientFeatureConfigAdapter.obj(
                    ).fromJson(reader, customScalarAdapters)  as ClientFeatureConfig
                    clientFeatureConfig = var_clientFeatureConfig
                }

                else -> {
                    // If ngpSdkConfig never appears, the !! throws NullPointerException instead of
                    // building a config without features.
                    return SdkConfig(
                        clientFeatureConfig!!
                    )
                }

            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SdkConfig
    ) {
        
        writer.name("ngpSdkConfig")
        ClientFeatureConfigAdapter.obj().toJson(writer, customScalarAdapters, value.clientFeatureConfig)
        
    }

    private val RESPONSE_NAMES = listOf<String>("ngpSdkConfig")
}
