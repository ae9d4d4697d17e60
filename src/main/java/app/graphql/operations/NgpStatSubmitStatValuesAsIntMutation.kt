/*
 * Submits a list of integer stat updates in one mutation and decodes a list of outcomes. The
 * document aliases ngpStat_submitStatValuesAsInt to submitStatsBatch, and the nested Data and
 * DataAdapter read and write that alias rather than the field name. Each outcome's __typename
 * selects either a success (stat name, submitted value, aggregated value) or an unknown or
 * archived stat error (stat name, message).
 */
package app.graphql.operations

import app.graphql.adapters.WrappedResultAdapter
import app.graphql.adapters2.StatUpdateAdapter
import app.graphql.data.WrappedResult
import app.graphql.types.MutationType
import app.graphql.types.NGPStatSubmitStatValueAsIntOutcomeType
import app.graphql.types.StatUpdate
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Submits a batch of stat values: one outcome (new aggregate, unknown or archived stat) per input, in input order. */
class NgpStatSubmitStatValuesAsIntMutation(val input: List<StatUpdate>) : Mutation<NgpStatSubmitStatValuesAsIntMutation.Data> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        StatUpdateAdapter.obj().list().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = rootField(MutationType.type, "ngpStat_submitStatValuesAsInt",
        CompiledListType(NGPStatSubmitStatValueAsIntOutcomeType.schemaType), "input" to "input")

    /** The outcomes under the alias the stats batch request reads. */
    data class Data(val submitStatsBatch: List<WrappedResult>) : Mutation.Data

    object DataAdapter : Adapter<Data> {
        private val RESPONSE_NAMES = listOf("submitStatsBatch")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var outcomes: List<WrappedResult>? = null
            // The loop reads the alias and stops at the first other name or at the end of the
            // object. If submitStatsBatch is never read, outcomes stays null and the !! below
            // throws a NullPointerException.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) is the buffered object adapter, which reads each outcome object whole
                // before mapping it, so __typename need not come first.
                outcomes = WrappedResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
            }
            return Data(outcomes!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("submitStatsBatch")
            WrappedResultAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.submitStatsBatch)
        }
    }

    companion object {
        /**
         * Differs from the class name but must match the operation name written inside the
         * document.
         */
        const val OPERATION_NAME = "SubmitStatsBatch"
        const val OPERATION_DOCUMENT =
            "mutation SubmitStatsBatch(\$input: [NGPStat_SubmitStatValueAsIntInput!]!) { " +
                "submitStatsBatch: ngpStat_submitStatValuesAsInt(input: \$input) { __typename " +
                "... on NGPStat_SubmitStatValueAsIntSuccess { statDefinitionName statValue aggregatedStatValue } " +
                "... on NGPStat_UnknownStatDefinitionError { statDefinitionName message } " +
                "... on NGPStat_ArchivedStatDefinitionError { statDefinitionName message } } }"
    }
}
