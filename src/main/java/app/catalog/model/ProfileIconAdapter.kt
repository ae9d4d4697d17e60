/*
 * Converts profile icon results between JSON and ProfileIcon, where __typename picks which of two
 * parts is filled. fromJson reads __typename and rewinds before each part, so
 * PlayerProfileIconAdapter or MessageAdapter reads the whole object from its start. toJson writes
 * __typename and then each non-null part into the same object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.evaluate

object ProfileIconAdapter : Adapter<ProfileIcon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ProfileIcon {
        var typename: String? = null
        // Declared without values; each is assigned exactly once below.
        val onNgpPlayerProfileIcon: PlayerProfileIcon?
        val onNGPPlayerProfileIconUnavailableError: MessageResponse?
        while (true) {
            // Stops at the first name other than __typename.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // checkNotNull throws IllegalStateException when __typename is absent, and it smart-casts
        // typename to String for the calls below.
        checkNotNull(typename) {
            "__typename was not found"
        }
        reader.rewind()
        // With the typename "NGPPlayer_ProfileIcon", the icon is parsed and the error part stays
        // null.
        onNgpPlayerProfileIcon = if (possibleTypes(
                "NGPPlayer_ProfileIcon").evaluate(customScalarAdapters.variables(), typename
            )
        ) {
            PlayerProfileIconAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // A second rewind is needed because the icon adapter may have advanced the reader.
        reader.rewind()
        onNGPPlayerProfileIconUnavailableError = if (possibleTypes(
                "NGPPlayer_ProfileIconUnavailableError").evaluate(
                customScalarAdapters.variables(), typename
            )
        ) {
            // MessageAdapter parses the error fields into a MessageResponse.
            MessageAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return ProfileIcon(
            __typename = typename,
            onNGPPlayer_ProfileIcon = onNgpPlayerProfileIcon,
            onNGPPlayer_ProfileIconUnavailableError = onNGPPlayerProfileIconUnavailableError
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: ProfileIcon
    ) {
        writer.name(name = "__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Parts are written only when present, so a null part adds no fields.
        if (value.onNGPPlayer_ProfileIcon != null) {
            PlayerProfileIconAdapter.toJson(
                writer,
                customScalarAdapters, value.onNGPPlayer_ProfileIcon
            )
        }
        if (value.onNGPPlayer_ProfileIconUnavailableError != null) {
            MessageAdapter.toJson(
                writer, customScalarAdapters,
                value.onNGPPlayer_ProfileIconUnavailableError
            )
        }
    }

    private val FIELD_NAMES = listOf("__typename")
}
