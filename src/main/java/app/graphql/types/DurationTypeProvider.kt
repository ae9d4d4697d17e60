/*
 * Returns the object type stored in PinotPausedPlaybackAdEntityTreatmentType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class DurationTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotPausedPlaybackAdEntityTreatmentType.schemaType
}
