/*
 * Describes the GraphQL object type "UPIHandleConfiguration" as a static Apollo descriptor whose
 * only interface is the one read from Node's companion.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class UpiHandleConfiguration {
    public static final UpiHandleConfigurationCompanion companion = new UpiHandleConfigurationCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("UPIHandleConfiguration").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
