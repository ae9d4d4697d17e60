/*
 * Returns the union type stored in NGPPlayerSavePreferredLanguageOutcomeType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class PriceTypeProvider internal constructor(marker: Any?) {
  public fun getType(): UnionType = NGPPlayerSavePreferredLanguageOutcomeType.schemaType
}
