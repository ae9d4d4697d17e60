/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPLeaderboard_NotFoundError,
 * which declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboardNotFoundErrorType {
    public static final NGPLeaderboardNotFoundErrorCompanion Companion = new NGPLeaderboardNotFoundErrorCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPLeaderboard_NotFoundError").build();
}
