/*
 * Converts the result of a stat submission between JSON and SubmitStatSuccess: a stat name, the
 * submitted value and the aggregated value. Reading gathers the three keys in any order; writing
 * emits them in a fixed order with no surrounding braces.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object StatAdapter : Adapter<SubmitStatSuccess> {

    /**
     * The position of each key here is what selectName returns and what the when branches below
     * match, so the order must stay in step with them.
     */
    private val RESPONSE_KEYS = listOf("statDefinitionName", "statValue", "aggregatedStatValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatSuccess {
        var statDefinitionName: String? = null
        var statValue: Int? = null
        var aggregatedStatValue: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> statValue = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> aggregatedStatValue = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three fields are required, so a missing key makes !! throw NullPointerException; for
        // example an object with only statDefinitionName and statValue fails on
        // aggregatedStatValue.
        return SubmitStatSuccess(
            statDefinitionName = statDefinitionName!!,
            statValue = statValue!!,
            aggregatedStatValue = aggregatedStatValue!!
        )
    }

    /**
     * Writes names and values only, leaving the enclosing object to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatSuccess) {
        writer.name("statDefinitionName")
        StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
        writer.name("statValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
        writer.name("aggregatedStatValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
}
