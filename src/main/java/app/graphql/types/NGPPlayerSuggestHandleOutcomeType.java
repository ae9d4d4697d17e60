/*
 * Holds the Apollo descriptor for the GraphQL union NGPPlayer_SuggestHandleOutcome.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPlayerSuggestHandleOutcomeType {
    public static final NGPPlayerSuggestHandleOutcomeCompanion Companion = new NGPPlayerSuggestHandleOutcomeCompanion(null);
    /**
     * Its three members come from NgpPlayerSuggestedHandle, NgpPlayerSuggestionsPoolExhaustedError
     * and PlayerSuggestHandleThrottledErrorType; the first two are reached through a lowercase
     * companion field.
     */
    public static final UnionType schemaType = new UnionType("NGPPlayer_SuggestHandleOutcome", NgpPlayerSuggestedHandle.companion.getType(), NgpPlayerSuggestionsPoolExhaustedError.companion.getType(), PlayerSuggestHandleThrottledErrorType.Companion.getType());
}
