/*
 * Maps the revokePushConsent field to and from a ConfigResponse. InfosAdapter, wrapped in obj(),
 * reads and writes the nested object.
 */
package app.graphql.adapters

import app.graphql.model.ConfigData
import app.graphql.data.ConfigResponse
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RevokePushConsentFieldAdapter : Adapter<ConfigResponse> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigResponse {
    var config: ConfigData? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> config = InfosAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // revokePushConsent is required. If it was never read, the !! throws NullPointerException.
    return ConfigResponse(
        config = config!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigResponse) {
    // Only this one key is written, mirroring the single name fromJson looks for.
    writer.name("revokePushConsent")
    InfosAdapter.obj().toJson(writer, customScalarAdapters, value.config)
  }

  private val fieldNames = listOf("revokePushConsent")
}
