/*
 * Returns the object type stored in PinotNavigateToDisplayPageActionType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class IdTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotNavigateToDisplayPageActionType.schemaType
}
