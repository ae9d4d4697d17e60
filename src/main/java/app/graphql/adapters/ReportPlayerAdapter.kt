/*
 * Converts ReportPlayerData to and from JSON, with its one required reportPlayer object parsed by
 * NestedWrapperAdapter under the ReportPlayerResult alias.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.ReportPlayerData
import app.graphql.data.NestedWrapper as ReportPlayerResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ReportPlayerAdapter : Adapter<ReportPlayerData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReportPlayerData {
        var _reportPlayer: ReportPlayerResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before NestedWrapperAdapter reads it, which
                // lets that adapter rewind. No nullable() wrapper is applied, so a JSON null here
                // is not turned into a null value.
                0 -> _reportPlayer = NestedWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without reportPlayer fails at the !! with a NullPointerException.
        return ReportPlayerData(
            reportPlayer = _reportPlayer!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportPlayerData
    ) {
        writer.name("reportPlayer")
        // Writes through the same obj(true) adapter, producing a nested object under the
        // reportPlayer key.
        NestedWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.reportPlayer)
    }

    private val RESPONSE_NAMES: List<String> = listOf("reportPlayer")
}
