/*
 * Builds an Account2 by finding __typename, then rewinding and letting OwnerProfilesAdapter read
 * the whole object into the payload. toJson mirrors this: it writes __typename, then the payload's
 * own fields, into the same object.
 */
package app.graphql.adapters

import app.catalog.model.OwnerProfilesAdapter
import app.graphql.model.Account2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedValueAdapter2 : Adapter<Account2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws an IllegalStateException when the object has no __typename.
        check(typename != null) {
            "__typename was not found"
        }
        // Returns to the first field so that OwnerProfilesAdapter sees the fields the typename
        // scan moved past.
        reader.rewind()
        val payload = OwnerProfilesAdapter.fromJson(reader, customScalarAdapters)
        return Account2(__typename = typename, payload = payload)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The payload is written without a key, so its fields are flattened into this object
        // beside __typename.
        OwnerProfilesAdapter.toJson(writer, customScalarAdapters, value.payload)
    }
}
