/*
 * Describes the GraphQL object type "NGPProgress_ValidationError" as a static Apollo descriptor
 * that, like the size-limit error, implements only the interface from ErrorOutcomeType's
 * companion.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class NgpProgressValidationError {
    public static final NgpProgressValidationErrorCompanion companion = new NgpProgressValidationErrorCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPProgress_ValidationError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getType())).build();
}
