/*
 * Decodes the progress-slot outcome, either a slot or a validation error. It first finds
 * __typename, then rereads the same object with the adapter whose type matches. Each branch check
 * is preceded by a rewind, because the scan and any branch read consume the object. toJson writes
 * __typename, then the fields of whichever branch is set.
 */
package app.graphql.adapters

import app.graphql.model.Description
import app.graphql.model.ProgressSlot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import models.Slot2

/** The ngpProgress_slot outcome: the slot, or a validation error, chosen by __typename. */
object ProgressSlotAdapter : Adapter<ProgressSlot> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlot {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails with IllegalStateException, as no branch could be picked.
        check(typename != null) { "__typename was not found" }
        reader.rewind()
        // For NGPProgress_Slot the slot is read and validationError stays null, and for
        // NGPProgress_ValidationError it is the other way round. Any other typename leaves both
        // null.
        val slot: Slot2? = if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), typename)) {
            SlotSnapshotDataAdapter.fromJson(reader, customScalarAdapters)
        } else null
        // This second rewind is needed even when no slot was read, so the error adapter starts at
        // the top of the object.
        reader.rewind()
        val validationError: Description? = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), typename)) {
            DescriptionAdapter5.fromJson(reader, customScalarAdapters)
        } else null
        return ProgressSlot(typename, slot, validationError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSlot) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Each branch adapter writes its own fields into the same object after __typename.
        value.slot?.let { SlotSnapshotDataAdapter.toJson(writer, customScalarAdapters, it) }
        value.validationError?.let { DescriptionAdapter5.toJson(writer, customScalarAdapters, it) }
    }
}
