/*
 * Maps four page-info fields between JSON and PageInfo2: two required booleans and two nullable
 * cursor strings. fromJson collects whatever keys arrive, in any order, and then checks the
 * required ones. toJson writes all four keys back in a fixed order.
 */
package app.catalog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object PageInfoAdapter: Adapter<PageInfo2> {

    /**
     * The order of this list matters, because selectName returns a position in it and the when
     * branches below depend on those positions.
     */
    private val NAMES = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PageInfo2 {
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        var endCursor: String? = null

        // Looping until selectName gives something outside 0..3 lets the keys come in any order.
        // If a key repeats, the later value overwrites the earlier one.
        while(true) {
            when (reader.selectName(NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both hasNextPage and hasPreviousPage must have been read, or their !! throws. A
        // startCursor or endCursor that is missing or null stays null.
        return PageInfo2(
            hasNextPage = hasNextPage!!,
            hasPreviousPage = hasPreviousPage!!,
            startCursor = startCursor,
            endCursor = endCursor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo2) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        writer.name("startCursor")
        // NullableStringAdapter writes JSON null for a null cursor, so both cursor keys are always
        // present in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
