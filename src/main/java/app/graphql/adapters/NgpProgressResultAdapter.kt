package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.models.DeleteSlot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.k_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Decodes a union result: the typename decides which of the three variant fields gets filled, and
 * the others stay null.
 */
@StabilityInferred(parameters = 0)
object NgpProgressResultAdapter : Adapter<DeleteSlot> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeleteSlot {
        var __typename: String? = null
        while (true) {
            // Only __typename is collected on this pass; variant fields are left for the variant
            // adapters after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException with this message when the response has no __typename.
        checkNotNull(__typename) {
            "__typename was not found"
        }

        // The reader is rewound before each variant; a variant is read only when the typename matches it.
        reader.l()
        // Each variant has its own check, so an unrecognised typename leaves all three null
        // instead of failing.
        val _slotConflictError = if ((k_2.c(k_2.h("NGPProgress_SlotConflictError"), customScalarAdapters.g(), __typename))) {
            SlotConflictErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        reader.l()
        val _deleteSlotSuccess = if ((k_2.c(k_2.h("NGPProgress_DeleteSlotSuccess"), customScalarAdapters.g(), __typename))) {
            DeleteSlotSuccessAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        reader.l()
        val _validationError = if ((k_2.c(k_2.h("NGPProgress_ValidationError"), customScalarAdapters.g(), __typename))) {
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
        // The typename goes first, then each non-null variant in the same order fromJson reads
        // them; a value with every variant null writes only the typename.
        writer.w4("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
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
