/*
 * Defines the Apollo union NGPPlayer_ResetPreferredLanguageOutcome with two member types, whose
 * descriptors are read from their companions when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPlayerResetPreferredLanguageOutcomeType {
    public static final NGPPlayerResetPreferredLanguageOutcomeTypeCompanion Companion = new NGPPlayerResetPreferredLanguageOutcomeTypeCompanion(null);
    public static final UnionType TYPE;

    static {
        TYPE = new UnionType("NGPPlayer_ResetPreferredLanguageOutcome", NGPPlayerResetPreferredLanguageSuccessType.Companion.getType(), PlayerResetPreferredLanguageErrorType.Companion.getType());
    }
}
