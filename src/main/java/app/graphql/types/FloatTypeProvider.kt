/*
 * Returns the union type stored in NGPStatSubmitStatValueAsIntOutcomeType.schemaType; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class FloatTypeProvider internal constructor(marker: Any?) {
  public fun getType(): UnionType = NGPStatSubmitStatValueAsIntOutcomeType.schemaType
}
