/*
 * Holds a companion and the schema descriptor for GraphQL object type NGPLeaderboard_Entry,
 * declared with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpLeaderboardEntryType {
    public static final NgpLeaderboardEntryTypeCompanion Companion = new NgpLeaderboardEntryTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPLeaderboard_Entry").build();
}
