/*
 * Reads and writes OwnerProfiles, which pairs a required ownerGuid string with a required list of
 * LogoutSuccess profiles. The list is handled by LogoutSuccessAdapter wrapped with obj(true) and
 * then list(). The same wrapped chain is used in both fromJson and toJson, so each element is
 * decoded and encoded the same way.
 */
package app.catalog.model

import app.graphql.adapters.LogoutSuccessAdapter
import app.graphql.model.LogoutSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object OwnerProfilesAdapter : Adapter<OwnerProfiles> {
  private val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "profiles")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OwnerProfiles {
    var _ownerGuid: String? = null
    var _profiles: List<LogoutSuccess>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true).list() builds a list adapter over LogoutSuccessAdapter, and each JSON array
        // element becomes one LogoutSuccess.
        1 -> _profiles = LogoutSuccessAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either key is absent, its variable is still null and the !! throws NullPointerException
    // instead of returning OwnerProfiles.
    return OwnerProfiles(
      _ownerGuid!!,
      _profiles!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OwnerProfiles) {
    writer.name("ownerGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
    writer.name("profiles")
    LogoutSuccessAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
  }
}
