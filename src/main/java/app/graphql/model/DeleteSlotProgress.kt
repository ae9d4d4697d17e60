/*
 * Mutation result data wrapping an optional DeleteSlot outcome.
 */
package app.graphql.model

import app.graphql.models.DeleteSlot
import com.apollographql.apollo3.api.Mutation

data class DeleteSlotProgress(val deleteSlot: DeleteSlot?) : Mutation.Data
