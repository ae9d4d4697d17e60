/*
 * Maps a ResetPreferredLanguageError to and from a JSON object that holds a single optional
 * description string.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.ResetPreferredLanguageError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object DescriptionAdapter11 : Adapter<ResetPreferredLanguageError> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ResetPreferredLanguageError {
        // Stays null both when the key is absent and when the response sends null, so the two
        // cases end up the same.
        var _description: String? = null
        while (true) {
            // Index 0 is the only possible match, because RESPONSE_NAMES holds one name; a
            // repeated description key keeps the last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResetPreferredLanguageError(
            description = _description
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ResetPreferredLanguageError
    ) {
        // The description key is written even when the value is null, as a JSON null, and the
        // caller must already have opened the enclosing object.
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
}
