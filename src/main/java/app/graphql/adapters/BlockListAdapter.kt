/*
 * Converts between FragmentData and a JSON object that holds an id string and a list of
 * TimestampedPlayer objects. fromJson looks fields up by name, so their order in the object does
 * not matter, and toJson writes the same two names back, so the shape round-trips.
 */
package app.graphql.adapters
import models.TimestampedPlayer

import app.graphql.data.FragmentData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object BlockListAdapter: Adapter<FragmentData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData {
        var id: String? = null
        var blocks: List<TimestampedPlayer>? = null
        while (true) {
            // selectName gives the field's index in responseNames, so 0 is id and 1 is blocks; any
            // other result leaves the loop, and a missing field then makes the !! below throw
            // NullPointerException.
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> blocks = TimestampedPlayerAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FragmentData(id = id!!, blocks = blocks!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("blocks")
        TimestampedPlayerAdapter.obj().list().toJson(writer, customScalarAdapters, value.blocks)
    }
    private val responseNames: List<String> = listOf("id", "blocks")
}
