/*
 * Slot conflict error holding the optional current-snapshot PlayerProfile.
 */
package app.graphql.models

import app.graphql.model.PlayerProfile

data class SlotConflictError(val currentSnapshot: PlayerProfile?)
