/*
 * Describes the GraphQL object type "NGPProgress_SizeLimitExceededError" as a static Apollo
 * descriptor implementing one interface, read from ErrorOutcomeType's companion, so fragments on
 * that interface also match it.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class NgpProgressSizeLimitExceededError {
    public static final NgpProgressSizeLimitExceededErrorCompanion companion = new NgpProgressSizeLimitExceededErrorCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPProgress_SizeLimitExceededError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getType())).build();
}
