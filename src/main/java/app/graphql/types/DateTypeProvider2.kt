package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object DateTypeProvider2 {
  /**
   * Result comes only from NgpPlayerPrivacyBlockType.type; nothing here looks it up by name.
   */
  fun getSchemaType(): v0_2 = NgpPlayerPrivacyBlockType.type
}
