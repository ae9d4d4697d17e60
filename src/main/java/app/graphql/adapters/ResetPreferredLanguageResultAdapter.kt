/*
 * Decodes and encodes a result that is either a success or an error, chosen by __typename.
 * fromJson scans once for __typename, then rewinds and runs PreferredLanguageAdapter or
 * DescriptionAdapter11 over the whole object, each only when possibleTypes matches. toJson writes
 * __typename followed by whichever part is non-null. For example, with the typename
 * NGPPlayer_ResetPreferredLanguageError, success stays null and error holds the parsed fields.
 */
package app.graphql.adapters

import app.graphql.models.ResetPreferredLanguageError
import app.graphql.model.ResetPreferredLanguageResult
import yc.PreferredLanguageHolder as ResetPreferredLanguageSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.*

object ResetPreferredLanguageResultAdapter : Adapter<ResetPreferredLanguageResult> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without __typename throws an IllegalStateException.
        check(typename != null) {
            "__typename was not found"
        }
        // Each variant is read only when the typename matches it
        reader.rewind()
        var success: ResetPreferredLanguageSuccess? = null
        if (possibleTypes("NGPPlayer_ResetPreferredLanguageSuccess").evaluate(customScalarAdapters.variables(), typename)) {
            success = PreferredLanguageAdapter.fromJson(reader, customScalarAdapters)
        }
        // A second rewind is needed because the success pass, if it ran, left the reader past the
        // fields the error adapter reads.
        reader.rewind()
        var error: ResetPreferredLanguageError? = null
        if (possibleTypes("NGPPlayer_ResetPreferredLanguageError").evaluate(customScalarAdapters.variables(), typename)) {
            error = DescriptionAdapter11.fromJson(reader, customScalarAdapters)
        }
        // A typename that matches neither type returns both parts as null, with only __typename
        // set.
        return ResetPreferredLanguageResult(__typename = typename, success = success, error = error)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A present part adds its own fields to the same object, after __typename.
        if (value.success != null) {
            PreferredLanguageAdapter.toJson(writer, customScalarAdapters, value.success)
        }
        if (value.error != null) {
            DescriptionAdapter11.toJson(writer, customScalarAdapters, value.error)
        }
    }
}
