/*
 * Returns the object type stored in NGPAchievementDefinitionType.schemaType; only this module can
 * construct it.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class NullTypeProvider internal constructor(marker: Any?) {
  public fun getType(): ObjectType = NGPAchievementDefinitionType.schemaType
}
