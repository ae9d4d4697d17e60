/*
 * Maps an object holding an optional entitlements list to AppQoeConfig and back, with each entry
 * handled by FeatureFlagAdapter under the FeatureFlag type, imported here as RefData. Reading
 * scans the object for the one known key. Writing emits just that key and its list, and toJson
 * simply forwards to writeValue.
 */
package app.graphql.adapters
import model.FeatureFlag as RefData

import model.AppQoeConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntitlementsAdapter : Adapter<AppQoeConfig> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "entitlements",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppQoeConfig {
    var entitlements: List<RefData>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null entitlements value through as null, and obj() without an
        // argument reads each entry unbuffered.
        0 -> entitlements = FeatureFlagAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so an absent key yields an AppQoeConfig whose entitlements is null.
    return AppQoeConfig(
      entitlements = entitlements,
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppQoeConfig
  ) {
    writer.name("entitlements")
    // A null entitlements is written as JSON null, so the key is always present in the output.
    FeatureFlagAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.entitlements)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppQoeConfig
  ) = writeValue(writer, customScalarAdapters, value)
}
