/*
 * Returns the object type stored in NGPLeaderboardEntryEdgeType.schemaType; only this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ListTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPLeaderboardEntryEdgeType.schemaType
}
