/*
 * Converts a user description object into UserDescription: "__typename" and "userId" are required
 * strings and "localizedDescription" is an optional object. The description is delegated to
 * ValueAdapter5 through obj() without buffering and through nullable(), so a JSON null yields
 * null. __typename is read and written as ordinary data and is checked only for presence.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.models.LocalizedText
import models.UserDescription

object UserDescriptionAdapter : Adapter<UserDescription> {
    private val RESPONSE_NAMES = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserDescription {
        var typename: String? = null
        var userId: String? = null
        var localizedDescription: LocalizedText? = null

        // Each pass handles one known key in any order; selectName skips unknown keys and returns
        // -1 at the object's end, which falls to else.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> localizedDescription = ValueAdapter5.obj()
                    .nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // typename!! and userId!! throw NullPointerException if their key never appeared, while a
        // missing description just stays null.
        return UserDescription(
            typename = typename!!,
            userId = userId!!,
            localizedDescription = localizedDescription
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserDescription
    ) {
        // Writes the three keys in RESPONSE_NAMES order and emits JSON null for a null
        // description.
        writer.name(RESPONSE_NAMES[0])
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name(RESPONSE_NAMES[1])
        StringAdapter.toJson(writer, customScalarAdapters, value.userId)

        writer.name(RESPONSE_NAMES[2])
        ValueAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }

}
