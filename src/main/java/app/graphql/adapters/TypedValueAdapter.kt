/*
 * Reads an object whose "__typename" names its concrete type, then rewinds and hands the whole
 * object to OwnerProfilesAdapter to build the payload. The two results together form a
 * TypedValue2. Reading the object twice depends on the reader supporting rewind. Writing reverses
 * this: __typename goes first, then OwnerProfilesAdapter adds its fields to the same object.
 */
package app.graphql.adapters

import app.catalog.model.OwnerProfilesAdapter
import app.graphql.model.TypedValue2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedValueAdapter : Adapter<TypedValue2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedValue2 {
        var typename: String? = null

        // This loop ignores other field names and stops once selectName matches nothing in
        // RESPONSE_NAMES.
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break@loop
                }
            }
        }

        check(typename != null) { "__typename was not found" }
        // Go back to the start of the object so the fragment adapter sees all fields.
        reader.rewind()

        val payload = OwnerProfilesAdapter.fromJson(reader, customScalarAdapters)

        return TypedValue2(typename, payload)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedValue2) {
        writer.name("__typename")

        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        OwnerProfilesAdapter.toJson(writer, customScalarAdapters, value.payload)
    }
}
