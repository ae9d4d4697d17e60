package app.catalog.model

import com.apollographql.apollo3.api.k0_2

/**
 * The presence may be null, so callers must handle its absence.
 */
data class PresenceFields(
  val presence: Presence?
) : k0_2.a_2
