/*
 * Asks the server for one aggregated stat by name and turns the reply into AggregatedStatData. The
 * query sends the stat name as its only variable and names itself by a hash of its document text.
 * DataAdapter reads the single root field and hands its object to StatAdapter, which reads the
 * object twice. The first pass finds __typename, and the second pass reads value and displayValue
 * only for a success outcome. Any other outcome gives a Stat whose fragment is null.
 */
package app.graphql

import app.graphql.operations.rootField
import app.graphql.types.QueryType
import app.graphql2.AggregatedStatValueQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import okio.ByteString.Companion.encodeUtf8

/** The aggregated value of one stat of the current player: the value, or an unknown-stat / no-value outcome. */
class AggregatedStatQuery(val aggregatedStatName: String) : Query<AggregatedStatData> {
    /**
     * The id is the hex SHA-256 of the UTF-8 document text, so any edit to OPERATION_DOCUMENT,
     * even to whitespace, gives a different id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This matches $aggregatedStatName in the document, which is declared String!, so the name
        // is always written.
        writer.name("aggregatedStatName").value(aggregatedStatName)
    }

    override fun adapter(): Adapter<AggregatedStatData> = DataAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, AggregatedStatValueQuerySelections.selections)

    object DataAdapter : Adapter<AggregatedStatData> {
        private val RESPONSE_NAMES = listOf("ngpStat_aggregatedStatValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatData {
            var stat: AggregatedStatData.Stat? = null
            // selectName returns 0 only for the root field's name. If that field is absent, stat
            // stays null. obj(true) buffers the object so that StatAdapter can rewind it, and
            // nullable() turns a JSON null into a null Stat.
            while (reader.selectName(RESPONSE_NAMES) == 0) stat = StatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            return AggregatedStatData(stat)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatData) {
            writer.name("ngpStat_aggregatedStatValue")
            StatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    /** The outcome: __typename, then the NGPStat_StatValueOutcome fragment read again from the same object. */
    object StatAdapter : Adapter<AggregatedStatData.Stat> {
        private val RESPONSE_NAMES = listOf("__typename")
        private val VALUE_NAMES = listOf("value", "displayValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatData.Stat {
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // A reply without __typename fails here with IllegalStateException, before any value
            // is read.
            check(typename != null) { "__typename was not found" }
            // After the first loop the reader sits at the end of the object. Rewinding the
            // buffered object lets value and displayValue be read even if they came before
            // __typename.
            reader.rewind()
            var statValue: AggregatedStatData.StatValue? = null
            // This is true only when the typename is NGPStat_StatValueSuccess. For any other
            // outcome, statValue stays null.
            if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.variables(), typename)) {
                var value: Long? = null
                var displayValue: String? = null
                while (true) {
                    when (reader.selectName(VALUE_NAMES)) {
                        0 -> value = LongAdapter.fromJson(reader, customScalarAdapters)
                        1 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // A success outcome without value throws NullPointerException here, while
                // displayValue may be null.
                statValue = AggregatedStatData.StatValue(value!!, displayValue)
            }
            return AggregatedStatData.Stat(typename, AggregatedStatData.Fragments(statValue))
        }

        /**
         * This mirrors fromJson. For example, Stat("NGPStat_StatValueSuccess",
         * Fragments(StatValue(42, "42"))) writes __typename, then value 42 and displayValue "42".
         * A null statValue writes only __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatData.Stat) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.fragments.statValue?.let {
                writer.name("value")
                LongAdapter.toJson(writer, customScalarAdapters, it.value)
                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.displayValue)
            }
        }
    }

    companion object {
        const val OPERATION_NAME = "AggregatedStatValue"
        /**
         * value and displayValue are selected only inside the nested inline fragments, so they
         * come back only on success outcomes.
         */
        const val OPERATION_DOCUMENT = "query AggregatedStatValue(\$aggregatedStatName: String!) { " +
            "ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename " +
            "... on NGPStat_StatValueOutcome { ... on NGPStat_StatValueSuccess { value displayValue } } } }"
    }
}

data class AggregatedStatData(val stat: Stat?) : Query.Data {
    data class Stat(val __typename: String, val fragments: Fragments)

    /** statValue is set when the outcome is an NGPStat_StatValueSuccess. */
    data class Fragments(val statValue: StatValue?)

    data class StatValue(val value: Long, val displayValue: String?)
}
