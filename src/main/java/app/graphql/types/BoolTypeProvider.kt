/*
 * Returns the union type stored in NGPLimitsResultType.schemaType; only code inside this module
 * can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class BoolTypeProvider internal constructor(marker: Any?) {
  public fun getType(): UnionType = NGPLimitsResultType.schemaType
}
