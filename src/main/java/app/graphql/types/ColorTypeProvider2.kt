/*
 * Both getters return UpiConfigurationType.type, so callers may use either one.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ColorTypeProvider2 {
  fun getSchemaType(): ObjectType = UpiConfigurationType.type
  fun getType(): ObjectType = UpiConfigurationType.type
}
