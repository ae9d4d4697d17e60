/*
 * Reads and writes the response of updating a privacy setting: one required object under
 * ngpPlayerPrivacy_updatePrivacySetting. UpdatePrivacySettingAdapter reads and writes that
 * object's fields inside a buffered object wrapper.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.UpdatePrivacySetting
import models.UpdatePrivacySettingData

@StabilityInferred(parameters = 0)
object UpdatePrivacySettingDataAdapter : Adapter<UpdatePrivacySettingData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingData {
        var ngpPlayerPrivacyUpdatePrivacySetting: UpdatePrivacySetting? = null
        while (true)  {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only index 0 exists, so any other selectName result ends the loop. A repeated
                // key overwrites the earlier value.
                0 -> ngpPlayerPrivacyUpdatePrivacySetting = UpdatePrivacySettingAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, the value is still null here and the !! throws, so a response
        // without it cannot be read.
        return UpdatePrivacySettingData(
            ngpPlayerPrivacyUpdatePrivacySetting = ngpPlayerPrivacyUpdatePrivacySetting!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingData) {
        writer.name("ngpPlayerPrivacy_updatePrivacySetting")
        UpdatePrivacySettingAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacyUpdatePrivacySetting)
    }

    private val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_updatePrivacySetting")
}
