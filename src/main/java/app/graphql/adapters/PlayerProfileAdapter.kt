/*
 * Reads a PlayerProfile by first capturing __typename and then rewinding so that
 * ProfileFragmentAdapter parses the whole object again. No type check is made, so the fragment is
 * decoded for every typename. Writing emits __typename followed by the fragment's fields in the
 * same object.
 */
package app.graphql.adapters

import app.catalog.model.ProfileFragmentAdapter
import app.graphql.model.PlayerProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlayerProfileAdapter : Adapter<PlayerProfile> {

    private val FIELD_NAMES =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerProfile {


        var __typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename parsing stops here with an IllegalStateException, even though the
        // value is not used to choose a fragment.
        check(__typename != null) {
            "__typename was not found"
        }

        // The fragment adapter reads the object again from the start
        reader.rewind()

        val onProfile = ProfileFragmentAdapter.fromJson(reader, customScalarAdapters)

        return PlayerProfile(
            __typename,
            profile = onProfile
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerProfile) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            // The fragment is written without a null check, in line with fromJson, which fills
            // profile on every read.
            ProfileFragmentAdapter.toJson(
                writer,
                customScalarAdapters,
                value.profile
            )

    }

}
