/*
 * Returns the union type stored in UPIHandleAvailabilityOutcomeType.schemaType; only this module
 * can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class LongTypeProvider internal constructor(marker: Any?) {
  public fun getType(): UnionType = UPIHandleAvailabilityOutcomeType.schemaType
}
