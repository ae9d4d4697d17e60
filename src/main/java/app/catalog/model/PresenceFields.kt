/*
 * Fragment data wrapping one nullable presence, an alias for AppStatus.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Fragment
import app.graphql.models.AppStatus as Presence

data class PresenceFields(
  val presence: Presence?
) : Fragment.Data
