/*
 * Reads and writes the required privacySettings field of a wrapper, passing the nested object to
 * SettingsListAdapter through obj().
 */
package app.graphql.adapters

import yc.PrivacySettings as PrivacySettingsList
import app.graphql.models.PrivacySettingsWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PrivacySettingsFieldAdapter : Adapter<PrivacySettingsWrapper> {
    private val RESPONSE_NAMES = listOf("privacySettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettingsWrapper {
        var _privacySettings: PrivacySettingsList? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object around SettingsListAdapter,
                // without buffering it.
                0 -> _privacySettings = SettingsListAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The field is required: if privacySettings is absent the !! throws NullPointerException,
        // and there is no nullable() wrapper to accept a JSON null.
        return PrivacySettingsWrapper(_privacySettings!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySettingsWrapper) {
        writer.name("privacySettings")
        SettingsListAdapter.obj().toJson(writer, customScalarAdapters, value.privacySettings)
    }
}
