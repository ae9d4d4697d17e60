/*
 * Holds the static Apollo descriptor for the GraphQL object type "NGPLeaderboard_RecurringState",
 * built with no interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class NgpLeaderboardRecurringState {
    public static final NgpLeaderboardRecurringStateCompanion companion = new NgpLeaderboardRecurringStateCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPLeaderboard_RecurringState").build();
}
