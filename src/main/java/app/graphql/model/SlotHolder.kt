/*
 * Wraps one non-null Slot2.
 */
package app.graphql.model

import models.Slot2

data class SlotHolder(val slot: Slot2)
