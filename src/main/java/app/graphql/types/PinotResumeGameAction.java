/*
 * Describes the GraphQL object type "PinotResumeGameAction" as a static Apollo descriptor
 * implementing only the interface from PinotBaseActionType's companion.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotResumeGameAction {
    public static final PinotResumeGameActionCompanion companion = new PinotResumeGameActionCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotResumeGameAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getType())).build();
}
