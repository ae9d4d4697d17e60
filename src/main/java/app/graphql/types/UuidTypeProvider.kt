/*
 * Returns the object type stored in NGPSdkConfigType.schemaType; only code inside this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class UuidTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPSdkConfigType.schemaType
}
