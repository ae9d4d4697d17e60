/*
 * Maps the optional ngpProfileSwitch object to ProfileSwitchData and back. The object body is
 * handled by ProfileSwitchResultAdapter, wrapped so that it is buffered and may be null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.model.ProfileSwitch
import model.ProfileSwitchData

object ProfileSwitchDataAdapter : Adapter<ProfileSwitchData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchData {
        var ngpProfileSwitch: ProfileSwitch? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // When the key is absent, the loop ends without assigning, so the result keeps
                // ngpProfileSwitch null instead of failing.
                0 -> ngpProfileSwitch = ProfileSwitchResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProfileSwitchData(
            ngpProfileSwitch = ngpProfileSwitch
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchData) {
        writer.name("ngpProfileSwitch")
        // Uses the same wrapped adapter chain as fromJson, so a null value is written as JSON
        // null.
        ProfileSwitchResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
    }

    private val RESPONSE_NAMES = listOf("ngpProfileSwitch")
}
