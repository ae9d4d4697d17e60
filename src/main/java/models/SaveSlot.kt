package models

import app.graphql.model.Description
import app.graphql.models.SlotConflictError

/** The slot write's outcome (ngpProgress_saveSlot): the new snapshot, a newer server copy, or a refused write. */
data class SaveSlot(val typename: String, val saveSlotSuccess: SaveSlotSuccess?, val slotConflictError: SlotConflictError?, val validationError: Description?)

data class SaveSlotSuccess(val slotClientId: String, val snapshotId: String)
