/*
 * Converts AppRequirements to and from JSON with Apollo's streaming reader and writer. fromJson
 * asks selectName for the position of each key in RESPONSE_NAMES and decodes the value into a
 * matching local variable. Any result other than 0 to 5 ends the loop, and the object is built
 * from whatever was collected. toJson writes all six keys in a fixed order, writing null for
 * optional fields that have no value.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AppRequirementsAdapter : Adapter<AppRequirements> {
  /**
   * Positions in this list are the case numbers in fromJson's when, so reordering names without
   * renumbering the cases would put values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("minMemoryGb", "minSdkVersion", "packageSizeInMb",
      "numProcessors", "packageName", "appStoreUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppRequirements {
    var _minMemoryGb: Int? = null
    var _minSdkVersion: Int? = null
    var _packageSizeInMb: Int? = null
    var _numProcessors: Int? = null
    var _packageName: String? = null
    var _appStoreUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _minMemoryGb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _minSdkVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _packageSizeInMb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _numProcessors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // packageName is the only field read with the non-nullable StringAdapter; the other five
        // use nullable adapters.
        4 -> _packageName = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keys that never appeared leave their fields null, but a missing packageName makes the !!
    // throw NullPointerException.
    return AppRequirements(
      _minMemoryGb,
      _minSdkVersion,
      _packageSizeInMb,
      _numProcessors,
      _packageName!!,
      _appStoreUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      AppRequirements) {
    writer.name("minMemoryGb")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
    writer.name("minSdkVersion")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
    writer.name("packageSizeInMb")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
    writer.name("numProcessors")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
    writer.name("packageName")
    StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    writer.name("appStoreUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
  }
}
