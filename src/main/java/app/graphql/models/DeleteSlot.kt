/*
 * Slot deletion outcome: a type name with nullable conflict, success and validation payloads.
 */
package app.graphql.models

import app.graphql.model.Description

data class DeleteSlot(val typename: String, val slotConflictError: SlotConflictError?, val deleteSlotSuccess: DeleteSlotSuccess?, val validationError: Description?)
