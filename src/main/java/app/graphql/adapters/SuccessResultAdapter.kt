/*
 * Converts a ConfigItem to and from JSON. A ConfigItem holds one optional success flag.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import yc.ConfigItem

@StabilityInferred(parameters = 0)
internal object SuccessResultAdapter : Adapter<ConfigItem> {
  private val RESPONSE_NAMES: List<String> = listOf("success")

  /**
   * Only the success key is read. If it is absent or null, success stays null rather than becoming
   * false, so null is kept distinct from false.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigItem {
    var success: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ConfigItem(
        success = success
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConfigItem,
  ) {
    // The key is always written, as JSON null when success is null.
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }
}
