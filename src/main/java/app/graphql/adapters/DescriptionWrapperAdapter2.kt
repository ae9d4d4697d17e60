/*
 * Reads and writes an AuthorizationCodeError as a JSON object whose only field is an optional
 * description.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.AuthorizationCodeError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object DescriptionWrapperAdapter2 : Adapter<AuthorizationCodeError> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AuthorizationCodeError {
        var _description: String? = null
        // The loop runs until selectName returns anything other than 0, and if description appears
        // twice, the last value is kept.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No null check is made, so an object without a description still produces an
        // AuthorizationCodeError whose description is null.
        return AuthorizationCodeError(
            description = _description
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthorizationCodeError
    ) {
        // The key is always emitted, null or not. This method writes no braces, so it must run
        // inside an object the caller began.
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    private val RESPONSE_NAMES: List<String> = listOf("description")
}
