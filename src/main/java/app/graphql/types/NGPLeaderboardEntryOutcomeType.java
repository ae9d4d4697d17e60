/*
 * Holds the Apollo descriptor for the GraphQL union NGPLeaderboard_EntryOutcome, whose two members
 * come from NgpLeaderboardEntryType and LeaderboardEntryNotFoundErrorType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPLeaderboardEntryOutcomeType {
    public static final NGPLeaderboardEntryOutcomeCompanion Companion = new NGPLeaderboardEntryOutcomeCompanion(null);
    public static final UnionType schemaType = new UnionType("NGPLeaderboard_EntryOutcome", NgpLeaderboardEntryType.Companion.getType(), LeaderboardEntryNotFoundErrorType.Companion.getType());
}
