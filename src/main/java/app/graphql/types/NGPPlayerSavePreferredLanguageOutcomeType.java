/*
 * Holds the Apollo descriptor for the GraphQL union NGPPlayer_SavePreferredLanguageOutcome.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPlayerSavePreferredLanguageOutcomeType {
    public static final PriceTypeProvider Companion = new PriceTypeProvider(null);
    /**
     * Its three members come from PlayerSavePreferredLanguageSuccessType,
     * NgpPlayerSavePreferredLanguageErrorType and PlayerPreferredLanguageInvalidErrorType.
     */
    public static final UnionType schemaType = new UnionType("NGPPlayer_SavePreferredLanguageOutcome", PlayerSavePreferredLanguageSuccessType.Companion.getType(), NgpPlayerSavePreferredLanguageErrorType.Companion.getType(), PlayerPreferredLanguageInvalidErrorType.Companion.getType());
}
