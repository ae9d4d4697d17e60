/*
 * Describes the GraphQL object type "PinotNavigateToMyListTabAction" as a static Apollo descriptor
 * whose only interface comes from PinotBaseActionType's companion, plus its own companion.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToMyListTabAction {
    public static final PinotNavigateToMyListTabActionCompanion companion = new PinotNavigateToMyListTabActionCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotNavigateToMyListTabAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getType())).build();
}
