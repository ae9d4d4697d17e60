/*
 * Returns the object type stored in PinotGamesSdkPageTrackingInfoType.schemaType; only this module
 * can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ChannelTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = PinotGamesSdkPageTrackingInfoType.schemaType
}
