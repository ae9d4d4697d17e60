package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object BooleanTypeProvider {
    /**
     * Result comes only from NgpStatArchivedStatDefinitionErrorType.type; nothing here looks it up
     * by name.
     */
    fun getSchemaType(): v0_2 = NgpStatArchivedStatDefinitionErrorType.type
}
