/*
 * Parses an entity whose shape depends on its GraphQL __typename. It first reads only __typename,
 * then rewinds and lets GameDetailsAdapter and SubGameInfoAdapter each read the same object when
 * the type matches "Game". The reader must be able to go back, which EntityCardAdapter provides by
 * buffering with obj(true). Writing emits __typename and then the fields of any present fragment
 * into the same open object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.evaluate

public object GameAdapter : Adapter<UnifiedEntity2> {

    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntity2 {
        var __typename: String? = null
        
        // Only __typename is taken in this pass; the remaining keys are left for the fragment
        // adapters after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The type check below depends on __typename, so an object without it cannot be parsed.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        
        // Each fragment is read from the start of the same object, only when the type is "Game"
        reader.rewind()
        // For __typename "Game" both fragments are filled; for any other value, say "Movie", both
        // stay null.
        val onGame = if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
            GameDetailsAdapter.fromJson(reader, customScalarAdapters)
        } else null
        
        reader.rewind()
        val subGameInfo = if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
            SubGameInfoAdapter.fromJson(reader, customScalarAdapters)
        } else null
        
        return UnifiedEntity2(
            __typename = __typename, 
            onGame = onGame, 
            subGameInfo = subGameInfo
        )
    }

    /**
     * GameDetailsAdapter writes only name and value pairs, so its fields land beside __typename in
     * the object the caller opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnifiedEntity2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onGame != null) {
            GameDetailsAdapter.toJson(writer, customScalarAdapters, value.onGame)
        }
        if (value.subGameInfo != null) {
            SubGameInfoAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
        }
    }
}
