/*
 * Returns the union type stored in NGPPlayerPrivacy_RemovePlayerBlockOutcome.type; only this
 * module can construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

public class ProfileTypeProvider internal constructor(marker: Any?) {
  public fun getType(): UnionType = NGPPlayerPrivacy_RemovePlayerBlockOutcome.type
}
