/*
 * Turns the result of a handle suggestion request into SuggestedHandleResult and back. The result
 * is one of three types told apart by __typename: a suggested handle, a pool-exhausted error or a
 * throttled error. Reading happens in passes: one pass finds __typename, then for each type the
 * reader is rewound and the matching fragment adapter reads the whole object. Distinct type names
 * mean a given response sets at most one of suggestedHandle, poolExhausted and errors; the rest
 * stay null.
 */
package app.graphql.adapters

import yc.HandleCooldown as Cooldown
import model.HandleSuggestionsPoolExhaustedError as HandleSuggestionsPoolExhausted
import app.graphql.models.SuggestHandleError
import app.graphql.models.SuggestedHandleResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SuggestedHandleResultAdapter : Adapter<SuggestedHandleResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedHandleResult {
        var __typename: String? = null
        var _suggestedHandle: Cooldown? = null
        var _poolExhausted: HandleSuggestionsPoolExhausted? = null
        var _errors: SuggestHandleError? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only index 0, __typename, is handled; selectName returning -1 ends the loop,
                // leaving any other fields unread for the fragment passes.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename no branch could be chosen, so its absence throws
        // IllegalStateException.
        check(__typename != null) { "__typename was not found" }

        // Each fragment reads the object again from its start
        reader.rewind()
        // For example, __typename "NGPPlayer_HandleSuggestionsPoolExhaustedError" fails this
        // check, skips HandleCooldownAdapter and passes the next one, setting only poolExhausted.
        if (possibleTypes("NGPPlayer_SuggestedHandle").evaluate(customScalarAdapters.variables(), __typename)) {
            _suggestedHandle = HandleCooldownAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        if (possibleTypes("NGPPlayer_HandleSuggestionsPoolExhaustedError").evaluate(customScalarAdapters.variables(), __typename)) {
            _poolExhausted = MessageAdapter2.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        // The type name string is matched exactly as written against __typename, so errors is set
        // only for that exact value.
        if (possibleTypes("NGPPlayer_SuggestHandleThottledError").evaluate(customScalarAdapters.variables(), __typename)) {
            _errors = SuggestHandleErrorAdapter.fromJson(reader, customScalarAdapters)
        }

        return SuggestedHandleResult(__typename = __typename, suggestedHandle = _suggestedHandle, poolExhausted = _poolExhausted, errors = _errors)
    }

    /**
     * The surrounding object is opened and closed by the caller; this writes __typename and then
     * lets each non-null fragment adapter add its own fields to the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestedHandleResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.suggestedHandle != null) {
            HandleCooldownAdapter.toJson(writer, customScalarAdapters, value.suggestedHandle)
        }
        if (value.poolExhausted != null) {
            MessageAdapter2.toJson(writer, customScalarAdapters, value.poolExhausted)
        }
        if (value.errors != null) {
            SuggestHandleErrorAdapter.toJson(writer, customScalarAdapters, value.errors)
        }
    }
}
