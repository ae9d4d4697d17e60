/*
 * Decodes the add-player-block outcome, a union whose branch is picked by __typename. fromJson
 * first scans the object for __typename. Then, for each of the four branch types, it rewinds the
 * reader and reads the whole object again with that branch's adapter, but only when the type
 * matches. toJson writes __typename, then lets each branch that is set add its own fields to the
 * same object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import models.AddPlayerBlockResult

/** The NGPPlayerPrivacy_AddPlayerBlockOutcome union, one branch read per matching __typename. */
object BlockResultAdapter : Adapter<AddPlayerBlockResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockResult {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Without __typename no branch can be chosen, so decoding fails here with
        // IllegalStateException.
        check(typename != null) { "__typename was not found" }
        fun <T> on(type: String, adapter: Adapter<T>): T? {
            // A rewind is needed because the scan above consumed the object. Rewinding before
            // every call lets each branch adapter start from the top, whatever the order of the
            // four calls.
            reader.rewind()
            // For a typename of NGPPlayerPrivacy_DuplicatePlayerBlockError only the third call
            // reads the object, and the other three return null without reading.
            return if (possibleTypes(type).evaluate(customScalarAdapters.variables(), typename)) adapter.fromJson(reader, customScalarAdapters) else null
        }
        return AddPlayerBlockResult(
            typename,
            on("NGPPlayerPrivacy_AddPlayerBlockSuccess", BlockedIdAdapter),
            on("NGPPlayerPrivacy_SelfPlayerBlockError", DescriptionAdapter7),
            on("NGPPlayerPrivacy_DuplicatePlayerBlockError", DescriptionAdapter8),
            on("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", DescriptionAdapter10),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlockResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.success?.let { BlockedIdAdapter.toJson(writer, customScalarAdapters, it) }
        value.selfPlayerBlockError?.let { DescriptionAdapter7.toJson(writer, customScalarAdapters, it) }
        value.duplicatePlayerBlockError?.let { DescriptionAdapter8.toJson(writer, customScalarAdapters, it) }
        value.playerToBeBlockedNotFoundError?.let { DescriptionAdapter10.toJson(writer, customScalarAdapters, it) }
    }
}
