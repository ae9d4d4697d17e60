/*
 * Defines an Apollo query without variables for the ngpProgress_slots list: Apollo takes its text,
 * name and hash id from the companion constants and its field tree from the generated selections,
 * and DataAdapter reads or writes the response data, handing each list element to
 * SnapshotSlotAdapter.
 */
package app.sdk

import app.graphql.adapters.SnapshotSlotAdapter
import app.graphql.types.QueryType
import app.graphql2.ProgressSlotsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** The cloud-save slots of the current profile: each slot's client id and current snapshot id. */
class GraphQlQuery : Query<SlotsData> {
    /**
     * The SHA-256 hex of the exact document text, so any edit to OPERATION_DOCUMENT, even in
     * whitespace, gives a new id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    /**
     * obj() wraps DataAdapter so the data object's opening and closing braces are read and written
     * around it.
     */
    override fun adapter(): Adapter<SlotsData> = DataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.schemaType).selections(ProgressSlotsQuerySelections.selections).build()

    object DataAdapter : Adapter<SlotsData> {
        private val RESPONSE_NAMES = listOf("ngpProgress_slots")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotsData {
            var slots: List<app.graphql.model.SnapshotSlot>? = null
            // selectName gives the index of the next known field, so 0 means ngpProgress_slots;
            // any other result ends the loop.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                slots = SnapshotSlotAdapter.obj().list().fromJson(reader, customScalarAdapters)
            }
            // A response without the field leaves slots null, and !! then throws.
            return SlotsData(slots!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotsData) {
            writer.name("ngpProgress_slots")
            SnapshotSlotAdapter.obj().list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
        }
    }

    companion object {
        const val OPERATION_NAME = "ProgressSlots"
        const val OPERATION_DOCUMENT =
            "query ProgressSlots { ngpProgress_slots { slotClientId currentSnapshot { id } } }"
    }
}
