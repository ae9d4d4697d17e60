/*
 * Exposes the GraphQL object type "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError" as a static
 * Apollo descriptor; it declares no interfaces, so ErrorOutcomeType is not among them.
 */
package app.graphql.types;

public abstract class NgpPlayerPrivacyPlayerToBeBlockedNotFoundError {
    public static final NgpPlayerPrivacyPlayerToBeBlockedNotFoundErrorCompanion companion = new NgpPlayerPrivacyPlayerToBeBlockedNotFoundErrorCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build();
}
