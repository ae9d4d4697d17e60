/*
 * Describes the GraphQL object type "PinotEntityAddToListAction" as a static Apollo descriptor
 * implementing two interfaces, from PinotBaseActionType's and PinotUnifiedEntityActionType's
 * companions, in that order.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityAddToListAction {
    public static final PinotEntityAddToListActionCompanion companion = new PinotEntityAddToListActionCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotEntityAddToListAction").interfaces(CollectionsKt.listOf(new com.apollographql.apollo3.api.InterfaceType[]{PinotBaseActionType.Companion.getType(), PinotUnifiedEntityActionType.Companion.getType()})).build();
}
