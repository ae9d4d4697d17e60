package app.catalog.model

import com.apollographql.apollo3.api.Fragment

/**
 * The presence may be null, so callers must handle its absence.
 */
data class PresenceFields(
  val presence: Presence?
) : Fragment.Data
