/*
 * Decodes and encodes the result of saving a preferred language, a union of one success type and
 * two error types told apart by __typename. fromJson first scans for __typename alone, then
 * rewinds and lets each fragment adapter whose type condition names that __typename read the full
 * object from the start. Because the three type names differ, one response fills at most one of
 * success, messages and quiet. The reader must be rewindable, since the object may be read up to
 * four times.
 */
package app.graphql.adapters

import app.graphql.data.Description5 as Description3
import app.graphql.model.DescriptionValue as PreferredLanguageError
import app.graphql.models.PreferredLanguageResult
import yc.PreferredLanguageHolder as PreferredLanguageSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PreferredLanguageResultAdapter : Adapter<PreferredLanguageResult> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageResult {
        var __typename: String? = null
        var _success: PreferredLanguageSuccess? = null
        var _messages: Description3? = null
        var _quiet: PreferredLanguageError? = null

        while(true) {
            // Only __typename is matched; other names are skipped here and left to the fragment
            // adapters, and -1 from selectName ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException with this message when __typename is absent, as the
        // branches below depend on it.
        check(__typename != null) { "__typename was not found" }

        // Each fragment reads the object again from its start
        reader.rewind()
        if (possibleTypes("NGPPlayer_SavePreferredLanguageSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
            _success = PreferredLanguageAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        // For __typename "NGPPlayer_PreferredLanguageInvalidError" only this branch matches, so
        // messages is set while success and quiet remain null.
        if (possibleTypes("NGPPlayer_PreferredLanguageInvalidError").evaluate(customScalarAdapters.variables(), __typename)) {
            _messages = DescriptionAdapter3.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        if (possibleTypes("NGPPlayer_SavePreferredLanguageError").evaluate(customScalarAdapters.variables(), __typename)) {
            _quiet = DescriptionAdapter2.fromJson(reader, customScalarAdapters)
        }

        return PreferredLanguageResult(__typename = __typename, success = _success, messages = _messages, quiet = _quiet)
    }

    /**
     * The caller owns the enclosing object; __typename and then the fields of each non-null
     * fragment are all written into it, so fragment fields share one JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.success != null) {
            PreferredLanguageAdapter.toJson(writer, customScalarAdapters, value.success)
        }
        if (value.messages != null) {
            DescriptionAdapter3.toJson(writer, customScalarAdapters, value.messages)
        }
        if (value.quiet != null) {
            DescriptionAdapter2.toJson(writer, customScalarAdapters, value.quiet)
        }
    }
}
