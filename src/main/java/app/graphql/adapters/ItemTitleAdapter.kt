/*
 * Maps an object with type and title to AppInfo and back, reading type through ItemTypeAdapter and
 * title as a plain string. Both fields are optional, so fromJson accepts a missing key and toJson
 * writes JSON null for null values.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.adapters2.ItemTypeAdapter
import app.graphql.types.ItemType
import models.AppInfo

object ItemTitleAdapter : Adapter<AppInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppInfo {
    var type: ItemType? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() wraps ItemTypeAdapter so that a JSON null type becomes a null ItemType
        // instead of reaching that adapter.
        0 -> type = ItemTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AppInfo(
      type = type,
      title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppInfo,
  ) {
    writer.name("type")
    ItemTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  private val RESPONSE_NAMES: List<String> = listOf("type", "title")
}
