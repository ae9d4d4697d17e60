/*
 * Exposes NgpStatArchivedStatDefinitionErrorType.type through two getters that return the same
 * ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object BooleanTypeProvider {
    fun getSchemaType(): ObjectType = NgpStatArchivedStatDefinitionErrorType.type
  fun getType(): ObjectType = NgpStatArchivedStatDefinitionErrorType.type
}
