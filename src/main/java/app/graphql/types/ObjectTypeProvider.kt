/*
 * Returns the union type stored in UPISetHandleOutcomeType.schemaType; only this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class ObjectTypeProvider internal constructor(marker: Any?) {
  public fun getType(): UnionType = UPISetHandleOutcomeType.schemaType
}
