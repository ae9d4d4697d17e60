/*
 * Returns the object type stored in NGPFeatureEntitlementsType.schemaType; only this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ColorTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPFeatureEntitlementsType.schemaType
}
