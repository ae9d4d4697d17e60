/*
 * Returns the union type stored in NGPVendPlayerAuthorizationCodeOutcomeType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class SearchTypeProvider internal constructor(marker: Any?) {
  public fun getType(): UnionType = NGPVendPlayerAuthorizationCodeOutcomeType.schemaType
}
