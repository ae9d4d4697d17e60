/*
 * Decodes the Game object of a game detail page query. __typename and unifiedEntityId are read
 * first, then the same object is handed to GameDetailAdapter to build the fragment data. Writing
 * mirrors this: it emits the two keys, then lets GameDetailAdapter append its fields into the same
 * open object. The reader must be able to rewind, because the object is traversed twice.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

@StabilityInferred(parameters = 0)
object GameDetailPageAdapter : Adapter<Game> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
        var typename: String? = null
        var unifiedEntityId: String? = null
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails here with IllegalStateException, while a missing
        // unifiedEntityId fails only later, at the !! during construction.
        check(typename != null) { "__typename was not found".toString() }
        // The detail fields are read again from the start of the object.
        reader.rewind()
        val details = GameDetailAdapter.fromJson(reader, customScalarAdapters)
        return Game(typename, unifiedEntityId!!, details)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("unifiedEntityId")
        StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
        GameDetailAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    private val responseKeys = listOf("__typename", "unifiedEntityId")
}
