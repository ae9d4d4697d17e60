/*
 * Exposes the GraphQL object type "NGPPresence_PlayerPresence" as a static Apollo descriptor
 * without interfaces, alongside a companion.
 */
package app.graphql.types;

public abstract class NgpPresencePlayerPresence {
    public static final NgpPresencePlayerPresenceCompanion companion = new NgpPresencePlayerPresenceCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPPresence_PlayerPresence").build();
}
