/*
 * Converts PrivacySettings to and from an object whose only field, settings, is an optional array
 * of optional setting objects, each read by SettingAdapter.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import yc.CheckSharedLogoutSettings
import yc.PrivacySettings

object SettingsListAdapter : Adapter<PrivacySettings> {
  private val RESPONSE_NAMES: List<String> = listOf("settings")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrivacySettings {
    var settings: List<CheckSharedLogoutSettings?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter chain reads from the inside out: each element may be null or an object, and
        // the whole array may be null. For example, [{...}, null] gives a two-item list whose
        // second item is null.
        0 -> settings = SettingAdapter.obj().nullable().list().nullable(
          ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PrivacySettings(
      settings = settings
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrivacySettings,
  ) {
    writer.name("settings")
    SettingAdapter.obj().nullable().list().nullable(
        ).toJson(writer, customScalarAdapters, value.settings)
  }
}
