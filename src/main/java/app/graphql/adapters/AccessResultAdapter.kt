/*
 * Converts a polymorphic result object between JSON and AccessResult. The typename is read first,
 * then the same object is read again by whichever fragment adapter matches that typename. Reading
 * needs a reader that can rewind to the object's start. Writing puts the typename and the fields
 * of each present fragment into one object.
 */
package app.graphql.adapters

import app.graphql.model.AccessResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AccessResultAdapter : Adapter<AccessResult> {
    /**
     * Only __typename is picked out on the first pass; selectName skips any other key and returns
     * -1 at the end of the object, which ends the loop.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException here, because the fragment choice
        // below depends on it.
        checkNotNull(typename) { "__typename was not found" }
        // Each fragment reads the object again from the start
        reader.rewind()
        // The typename is checked against NGPAccess together with the operation variables; if it
        // does not match, access stays null and PlayerLimitsAdapter is not called.
        val access = if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.variables(), typename)) {
            PlayerLimitsAdapter.fromJson(reader, customScalarAdapters)
        } else null
        // Rewinding again means the second fragment also starts at the object's first key, whether
        // or not the first fragment read anything.
        reader.rewind()
        val accessDeniedError = if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.variables(), typename)) {
            AccessDeniedErrorAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return AccessResult(
            typename = typename,
            access = access,
            accessDeniedError = accessDeniedError
        )
    }

    /**
     * Only fields are written, with no object opened here, so each present fragment's fields land
     * beside __typename; if both fragments are null, only the typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.access?.let { access ->
            PlayerLimitsAdapter.toJson(writer, customScalarAdapters, access)
        }
        value.accessDeniedError?.let { accessDeniedError ->
            AccessDeniedErrorAdapter.toJson(writer, customScalarAdapters, accessDeniedError)
        }
    }
}
