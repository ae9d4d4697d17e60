/*
 * Converts UpdatePrivacySetting between JSON and the model. __typename is required, while setting
 * and description may be null or missing. Fields are read in any order and written in the fixed
 * order of the names list.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import models.UpdatePrivacySetting

object UpdatePrivacySettingAdapter : Adapter<UpdatePrivacySetting> {
    /**
     * Each name's index is the branch number used in fromJson, so the list and the when must be
     * kept in step.
     */
    private val RESPONSE_NAMES = listOf("__typename", "setting", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySetting {
        var __typename: String? = null
        var setting: String? = null
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> setting = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is forced with !!, which throws NullPointerException when it is absent;
        // setting and description pass through as null.
        return UpdatePrivacySetting(__typename = __typename!!, setting = setting, description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySetting) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("setting")
        // setting and description are always written, with JSON null for a null value.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.setting)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
