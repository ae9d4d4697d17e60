/*
 * Both getters return NgpPlayerPrivacyBlockType.type, so callers may use either one.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object DateTypeProvider2 {
  fun getSchemaType(): ObjectType = NgpPlayerPrivacyBlockType.type
  fun type(): ObjectType = NgpPlayerPrivacyBlockType.type
}
