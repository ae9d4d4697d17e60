/*
 * Both defaultValue and getSchemaType return PublicUserType.type, typed by getSchemaType as
 * ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AbsentValueProviderPublicUser internal constructor(marker: Any?) {
  fun defaultValue() =
      PublicUserType.type
  fun getSchemaType(): ObjectType = PublicUserType.type
}
