/*
 * Reads a single cloud-save slot by its client id. slotName is sent as $slotName and passed to the
 * field's slotClientId argument. The outer __typename chooses between a slot and a validation
 * error that carries a description. A slot's current snapshot has its own __typename and carries
 * an id, a creation timestamp and base64 data.
 */
package app.graphql.operations

import app.graphql.adapters.NgpProgressAdapter
import app.graphql.model.NgpProgress
import app.graphql.types.QueryType
import app.graphql2.ProgressSlotMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Reads one cloud-save slot: its current snapshot (id, time, base64 data), or a validation error. */
class NgpProgressSlotQuery(val slotName: String) : Query<NgpProgress> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        // Written directly because the document types it ID! and the property is a non-null
        // String.
        writer.value(slotName)
    }

    override fun adapter(): Adapter<NgpProgress> = NgpProgressAdapter.obj()

    /**
     * The root is the Query type, and the compiled selections come from
     * ProgressSlotMutationSelections.
     */
    override fun rootField(): CompiledField = rootField(QueryType.schemaType, ProgressSlotMutationSelections.selections)

    companion object {
        const val OPERATION_NAME = "NgpProgressSlot"
        const val OPERATION_DOCUMENT =
            "query NgpProgressSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slotName) { __typename " +
                "... on NGPProgress_Slot { slotClientId currentSnapshot { __typename " +
                "... on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } } } } " +
                "... on NGPProgress_ValidationError { description } } }"
    }
}
