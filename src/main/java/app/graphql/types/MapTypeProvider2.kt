/*
 * Exposes the UnionType NgpAchievementStatusType.type through a single schema-type getter.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object MapTypeProvider2 {
  fun getSchemaType(): UnionType = NgpAchievementStatusType.type
}
