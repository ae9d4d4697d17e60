/*
 * Reads __typename, then rewinds and hands the whole object to PublicUserAdapter, pairing the two
 * results in a Player. toJson writes __typename followed by the fragment's fields in the same
 * object.
 */
package app.graphql.adapters

import app.catalog.model.Player
import app.catalog.model.PublicUserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** One public user outcome: its __typename, then the PublicUser fragment read from the object's start. */
object UserAdapter : Adapter<Player> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
        var typename: String? = null
        // The name list is built anew on each call to selectName, and the loop stops at the first
        // result other than 0.
        while (reader.selectName(listOf("__typename")) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Without __typename, an IllegalStateException is thrown before the fragment is read.
        check(typename != null) { "__typename was not found" }
        // Rewinding lets PublicUserAdapter start at the first field, including any that came
        // before __typename.
        reader.rewind()
        return Player(typename, PublicUserAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PublicUserAdapter.toJson(writer, customScalarAdapters, value.publicUser)
    }
}
