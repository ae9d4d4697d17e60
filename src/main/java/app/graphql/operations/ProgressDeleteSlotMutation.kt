/*
 * Requests deletion of a cloud-save slot, naming the snapshot the caller takes as current. The
 * document packs the two variables into an inline input object, mapping slotName to slotClientId
 * and snapShotId to currentSnapshotId. __typename chooses among three branches: a conflict
 * carrying the server's current snapshot with its data, a success with the slot id and last
 * snapshot id, or a validation error with a description.
 */
package app.graphql.operations

import app.graphql.adapters.DeleteSlotProgressAdapter
import app.graphql.model.DeleteSlotProgress
import app.graphql.types.MutationType
import app.graphql2.ProgressDeleteSlotSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** Deletes a cloud-save slot if its current snapshot is still [snapShotId]; else a conflict comes back. */
class ProgressDeleteSlotMutation(val slotName: String, val snapShotId: String) : Mutation<DeleteSlotProgress> {
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        writer.value(slotName)
        writer.name("snapShotId")
        // Both names must match the document's $slotName and $snapShotId. Each is declared ID!, so
        // each is written directly as a string.
        writer.value(snapShotId)
    }

    override fun adapter(): Adapter<DeleteSlotProgress> = DeleteSlotProgressAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type).selections(ProgressDeleteSlotSelections.selections).build()

    companion object {
        const val OPERATION_NAME = "ProgressDeleteSlot"
        const val OPERATION_DOCUMENT =
            "mutation ProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID!) { " +
                "ngpProgress_deleteSlot(data: {slotClientId: \$slotName, currentSnapshotId: \$snapShotId}) { __typename " +
                "... on NGPProgress_SlotConflictError { currentSnapshot { __typename ... on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } } } } " +
                "... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } " +
                "... on NGPProgress_ValidationError { description } } }"
    }
}
