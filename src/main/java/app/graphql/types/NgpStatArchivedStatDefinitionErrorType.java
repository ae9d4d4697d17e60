/*
 * Describes GraphQL object type NGPStat_ArchivedStatDefinitionError without interfaces; Companion
 * is BooleanTypeProvider's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpStatArchivedStatDefinitionErrorType {
    public static final BooleanTypeProvider Companion = BooleanTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPStat_ArchivedStatDefinitionError").build();
}
