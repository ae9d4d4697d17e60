/*
 * Sends a cloud-save slot to the server as a GraphQL mutation and decodes the reply with
 * SaveSlotFieldAdapter. The three constructor values go out as variables in a fixed order, and the
 * document binds them to slotClientId, base64Data and currentSnapshotId. The reply is one of three
 * branches picked by __typename: a success with the slot and new snapshot ids, a conflict carrying
 * the server's current snapshot and its data, or a validation error's description.
 */
package app.graphql.operations

import app.graphql.adapters.SaveSlotFieldAdapter
import app.graphql.types.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import models.SaveSlotField
import okio.ByteString.Companion.encodeUtf8

/**
 * Writes a cloud-save slot's data over its server copy [snapShotId] (empty for a new slot); a newer server copy comes
 * back as a conflict. No selection file records this mutation: its input and success field names are chosen.
 */
class ProgressSaveSlotMutation(val slotName: String, val base64Data: String, val snapShotId: String) : Mutation<SaveSlotField> {
    /**
     * The id is the lowercase hex SHA-256 of the document text, so any edit to OPERATION_DOCUMENT,
     * even to its spacing, gives a new id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Each name written here must match a $variable in OPERATION_DOCUMENT; the ID! variables
        // accept these values as plain JSON strings.
        writer.name("slotName").value(slotName)
        writer.name("base64Data").value(base64Data)
        writer.name("snapShotId").value(snapShotId)
    }

    override fun adapter(): Adapter<SaveSlotField> = SaveSlotFieldAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).build()

    companion object {
        const val OPERATION_NAME = "ProgressSaveSlot"
        const val OPERATION_DOCUMENT =
            "mutation ProgressSaveSlot(\$slotName: ID!, \$base64Data: String!, \$snapShotId: ID!) { " +
                "ngpProgress_saveSlot(data: {slotClientId: \$slotName, base64Data: \$base64Data, currentSnapshotId: \$snapShotId}) { __typename " +
                "... on NGPProgress_SaveSlotSuccess { slotClientId snapshotId } " +
                "... on NGPProgress_SlotConflictError { currentSnapshot { __typename ... on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } } } } " +
                "... on NGPProgress_ValidationError { description } } }"
    }
}
