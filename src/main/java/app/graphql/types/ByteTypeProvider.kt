/*
 * Returns the interface type stored in VideoType.schemaType; only code inside this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

public class ByteTypeProvider internal constructor(marker: Any?) {
  public fun getType(): InterfaceType = VideoType.schemaType
}
