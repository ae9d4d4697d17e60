/*
 * Holds a companion and the schema descriptor for GraphQL object type
 * NGPLeaderboard_EntriesConnection; the builder is given no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpLeaderboardEntriesConnectionType {
    public static final NgpLeaderboardEntriesConnectionTypeCompanion Companion = new NgpLeaderboardEntriesConnectionTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPLeaderboard_EntriesConnection").build();
}
