/*
 * Describes the NGPLeaderboard_EntriesOutcome union with two members, taken in that order from the
 * companions of NgpLeaderboardEntriesConnectionType and LeaderboardEntryNotFoundErrorType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPLeaderboard_EntriesOutcome {
    public static final NGPLeaderboard_EntriesOutcomeProvider Companion = new NGPLeaderboard_EntriesOutcomeProvider(null);
    public static final UnionType type = new UnionType("NGPLeaderboard_EntriesOutcome", NgpLeaderboardEntriesConnectionType.Companion.getType(), LeaderboardEntryNotFoundErrorType.Companion.getType());
}
