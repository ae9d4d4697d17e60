package app.graphql.model

import app.graphql.models.DeleteSlot

data class DeleteSlotProgress(val deleteSlot: DeleteSlot?)
