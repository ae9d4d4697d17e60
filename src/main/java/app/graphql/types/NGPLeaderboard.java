/*
 * Holds the NGPLeaderboard object type descriptor, built from the schema name with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboard {
    public static final NGPLeaderboardProvider Companion = new NGPLeaderboardProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPLeaderboard").build();
}
