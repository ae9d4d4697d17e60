/*
 * Decodes a player lookup result that can be one of three types, each carried by its own fragment.
 * Reading first collects __typename. It then rewinds once per fragment and decodes only the
 * fragments whose type condition matches that typename, leaving the others null. Writing emits
 * __typename followed by the fields of every non-null fragment in the same object.
 */
package app.graphql.adapters

import app.graphql.models.PlayerDescriptionValue
import yc.PlayerNotFoundError2 as PlayerNotFoundError
import app.graphql.models.PlayerResult
import app.graphql.data.Player2 as ProfileResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PlayerResultAdapter : Adapter<PlayerResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerResult {
        var typename: String? = null

        // The first pass looks only for __typename; all other fields are left for the fragment
        // passes.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    val var_typename: String = StringAdapter.fromJson(reader, customScalarAdapters) 
                    typename = var_typename
                }

                else -> {
                    break
                }

            }
        }
        check(typename != null) { 
            "__typename was not found" 
        }
        // Each fragment is read from the start of the object, and only when the typename matches.
        reader.rewind()
        // For example, with __typename NGPPlayerNotFoundError only the second check passes. player
        // and playerLookupError stay null and only playerNotFoundError is decoded.
        val var_player: ProfileResult? = if (
            possibleTypes("NGPPlayer").evaluate(
                customScalarAdapters.variables(), 
                typename
            )
        ) ProfileResultAdapter.fromJson(reader, customScalarAdapters) else null

        // Without this rewind the next fragment adapter would start where the previous one stopped
        // rather than at the object's first field.
        reader.rewind()
        val var_playerNotFoundError: PlayerNotFoundError? = if (
            possibleTypes("NGPPlayerNotFoundError").evaluate(
                customScalarAdapters.variables(), 
                typename
            )
        ) PlayerDescriptionAdapter2.fromJson(reader, customScalarAdapters) else null

        reader.rewind()
        val var_playerLookupError: PlayerDescriptionValue? = if (
            possibleTypes("NGPPlayerLookupError").evaluate(
                customScalarAdapters.variables(), 
                typename
            )
        ) PlayerDescriptionAdapter.fromJson(reader, customScalarAdapters) else null

        // The typename is passed through unchanged, so callers can branch on it even when no
        // fragment matched and all three are null.
        return PlayerResult(
            typename, var_player, var_playerNotFoundError, var_playerLookupError
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerResult
    ) {
        
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Each fragment writes into the same open object after __typename, so the output is one
        // flat object rather than nested ones.
        if (value.player != null) {
            ProfileResultAdapter.toJson(writer, customScalarAdapters, value.player)
        }
        if (value.playerNotFoundError != null) {
            PlayerDescriptionAdapter2.toJson(writer, customScalarAdapters, value.playerNotFoundError)
        }
        if (value.playerLookupError != null) {
            PlayerDescriptionAdapter.writeValue(writer, customScalarAdapters, value.playerLookupError)
        }
        
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
