/*
 * Reads the save-slot result union by typename in several passes. After locating __typename, it
 * rewinds before each of three branches. It reads the success fields inline and hands the conflict
 * and validation branches to their adapters. Each branch stays null unless its type equals the
 * typename. toJson writes __typename and then the fields of every set branch into one object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import models.SaveSlot
import models.SaveSlotSuccess

/** Reads the slot write's outcome by its typename; an outcome it doesn't know (size limit, checksum) keeps only the typename. */
object SaveSlotAdapter : Adapter<SaveSlot> {
    private val RESPONSE_NAMES = listOf("__typename")
    /**
     * Indexes 0 and 1 match the branches of the inline success read below.
     */
    private val SUCCESS_NAMES = listOf("slotClientId", "snapshotId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlot {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        checkNotNull(typename) { "__typename was not found" }
        // The variables are fetched once and shared by all three type tests.
        val variables = customScalarAdapters.variables()
        reader.rewind()
        val success = if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(variables, typename)) {
            var slotClientId: String? = null
            var snapshotId: String? = null
            while (true) {
                when (reader.selectName(SUCCESS_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> snapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A success object missing either id leaves it null, and the !! throws a
            // NullPointerException.
            SaveSlotSuccess(slotClientId!!, snapshotId!!)
        } else null
        reader.rewind()
        val conflict = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(variables, typename)) SlotConflictErrorAdapter.fromJson(reader, customScalarAdapters) else null
        // Each rewind gives the next branch the whole object from its first field, whatever the
        // previous branch consumed.
        reader.rewind()
        val invalid = if (possibleTypes("NGPProgress_ValidationError").evaluate(variables, typename)) DescriptionAdapter5.fromJson(reader, customScalarAdapters) else null
        return SaveSlot(typename, success, conflict, invalid)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlot) {
        writer.name("__typename").value(value.typename)
        // The success fields are written straight to the writer, mirroring the inline read rather
        // than going through an adapter.
        value.saveSlotSuccess?.let { writer.name("slotClientId").value(it.slotClientId).name("snapshotId").value(it.snapshotId) }
        value.slotConflictError?.let { SlotConflictErrorAdapter.toJson(writer, customScalarAdapters, it) }
        value.validationError?.let { DescriptionAdapter5.toJson(writer, customScalarAdapters, it) }
    }
}
