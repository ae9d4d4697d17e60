/*
 * Returns the object type stored in LoginFailureType.schemaType; only code inside this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class MapTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = LoginFailureType.schemaType
}
