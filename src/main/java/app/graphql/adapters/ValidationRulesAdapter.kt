/*
 * Converts the Password rule set, made of two optional integer lengths and an optional pattern
 * string, to and from a JSON object. Every field is optional, so a partial or empty object still
 * produces a Password.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.Password
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ValidationRulesAdapter : Adapter<Password> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Password {
        var _minLength: Int? = null
        var _maxLength: Int? = null
        var _validationPattern: String? = null
        while (true) {
            // Keys may come in any order, and each is mapped by its position in RESPONSE_NAMES.
            // For {"maxLength":64,"minLength":8}, the loop sets maxLength to 64, then minLength to
            // 8, and leaves validationPattern null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No relation between minLength and maxLength is checked; the values are passed on exactly
        // as read.
        return Password(
            minLength = _minLength,
            maxLength = _maxLength,
            validationPattern = _validationPattern
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Password
    ) {
        // All three keys are written in a fixed order, with nulls as JSON null. So Password(8,
        // null, null) gives minLength 8, with maxLength and validationPattern null.
        writer.name("minLength")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
        writer.name("maxLength")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
        writer.name("validationPattern")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }

    private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")
}
