/*
 * Wraps a nullable SaveSlot outcome under the saveSlot field as mutation data.
 */
package models

import com.apollographql.apollo3.api.Mutation

data class SaveSlotField(val saveSlot: SaveSlot?) : Mutation.Data
