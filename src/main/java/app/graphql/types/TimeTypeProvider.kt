/*
 * Returns the object type stored in ContentAdvisoryReasonType.schemaType; only this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class TimeTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = ContentAdvisoryReasonType.schemaType
}
