/*
 * Decodes a DeleteSlot result whose shape depends on its __typename, choosing among three variant
 * adapters. A first pass reads only __typename. The reader is then rewound once per variant, and
 * only the variant whose type name matches is parsed from the same object. Writing reverses this,
 * emitting __typename first and then the fields of whichever variants are non-null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.DeleteSlot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NgpProgressResultAdapter : Adapter<DeleteSlot> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeleteSlot {
        var __typename: String? = null
        // This first pass collects only __typename, and keys that are not in RESPONSE_NAMES are
        // passed over.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws an IllegalStateException with this message before any rewind
        // takes place.
        checkNotNull(__typename) {
            "__typename was not found"
        }

        // The reader is rewound before each variant; a variant is read only when the typename matches it.
        reader.rewind()
        // Each possibleTypes call names one type, so for a given __typename at most one variant is
        // read. For example, "NGPProgress_DeleteSlotSuccess" fills deleteSlotSuccess and leaves
        // the other two null, and an unlisted typename leaves all three null.
        val _slotConflictError = if ((possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename))) {
            SlotConflictErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // Without this rewind, the next check would start where the previous adapter stopped, past
        // the fields it needs.
        reader.rewind()
        val _deleteSlotSuccess = if ((possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(customScalarAdapters.variables(), __typename))) {
            DeleteSlotSuccessAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        reader.rewind()
        val _validationError = if ((possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename))) {
            DescriptionAdapter5.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return DeleteSlot(
            typename = __typename,
            slotConflictError = _slotConflictError,
            deleteSlotSuccess = _deleteSlotSuccess,
            validationError = _validationError
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteSlot
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Each variant adapter is called directly, not through obj(), inside the object the caller
        // opened, right after __typename.
        if ((value.slotConflictError != null)) {
            SlotConflictErrorAdapter.toJson(writer, customScalarAdapters, value.slotConflictError)
        }
        if ((value.deleteSlotSuccess != null)) {
            DeleteSlotSuccessAdapter.toJson(writer, customScalarAdapters, value.deleteSlotSuccess)
        }
        if ((value.validationError != null)) {
            DescriptionAdapter5.toJson(writer, customScalarAdapters, value.validationError)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
