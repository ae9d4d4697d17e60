/*
 * Slot outcome holding a type name, an optional Slot2 and an optional Description validation
 * error.
 */
package app.graphql.model

import models.Slot2

data class ProgressSlot(val typename: String, val slot: Slot2?, val validationError: Description?)
