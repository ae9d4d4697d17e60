/*
 * Decodes a polymorphic lookup result in two steps: it first finds __typename, then re-reads the
 * same object once for each candidate fragment. Each of the three fragment adapters runs only when
 * possibleTypes matches the typename. For example, a typename of NGPPlayer fills player and leaves
 * both error fields null. toJson writes __typename and lets each non-null fragment add its fields
 * to the same object. The reader must support rewind, which lets each pass start again at the
 * first field.
 */
package app.graphql.adapters

import app.graphql.models.Player3
import app.graphql.models.PlayerDescriptionValue as PlayerLookupError
import app.graphql.model.PlayerLookupResult
import app.graphql.data.PlayerNotFoundError3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.*

object PlayerLookupResultAdapter : Adapter<PlayerLookupResult> {
    // The first pass collects only __typename; the fragment adapters take the other fields on
    // later passes.
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerLookupResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename throws an IllegalStateException, because no variant could be chosen
        // without it.
        check(typename != null) {
            "__typename was not found"
        }
        // Each variant is read only when the typename matches it
        reader.rewind()
        var player: Player3? = null
        // evaluate compares the typename with the type named here and receives the operation
        // variables for any conditions.
        if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.variables(), typename)) {
            player = IdPresenceAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinding again before each fragment stops the previous adapter's reading position from
        // carrying over into the next one.
        reader.rewind()
        var playerNotFoundError: PlayerNotFoundError3? = null
        if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
            playerNotFoundError = PlayerDescriptionAdapter4.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        var playerLookupError: PlayerLookupError? = null
        if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.variables(), typename)) {
            playerLookupError = PlayerDescriptionAdapter.fromJson(reader, customScalarAdapters)
        }
        // If the typename matches none of the three types, all fragment fields stay null and only
        // __typename is kept.
        return PlayerLookupResult(__typename = typename, player = player,
                playerNotFoundError = playerNotFoundError, playerLookupError = playerLookupError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerLookupResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each present fragment writes its fields with no key of its own, so they merge into the
        // object beside __typename.
        if (value.player != null) {
            IdPresenceAdapter.toJson(writer, customScalarAdapters, value.player)
        }
        if (value.playerNotFoundError != null) {
            PlayerDescriptionAdapter4.toJson(writer, customScalarAdapters, value.playerNotFoundError)
        }
        if (value.playerLookupError != null) {
            PlayerDescriptionAdapter.toJson(writer, customScalarAdapters, value.playerLookupError)
        }
    }
}
