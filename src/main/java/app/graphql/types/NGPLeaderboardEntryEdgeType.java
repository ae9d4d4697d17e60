/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPLeaderboard_EntryEdge, with no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboardEntryEdgeType {
    public static final ListTypeProvider Companion = new ListTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPLeaderboard_EntryEdge").build();
}
