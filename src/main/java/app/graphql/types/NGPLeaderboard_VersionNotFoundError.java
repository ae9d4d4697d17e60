/*
 * Holds the descriptor for the NGPLeaderboard_VersionNotFoundError object type, built with only
 * its schema name and so declaring no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboard_VersionNotFoundError {
    public static final NGPLeaderboard_VersionNotFoundErrorProvider Companion = new NGPLeaderboard_VersionNotFoundErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPLeaderboard_VersionNotFoundError").build();
}
