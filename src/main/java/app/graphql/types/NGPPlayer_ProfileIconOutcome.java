/*
 * Describes the NGPPlayer_ProfileIconOutcome union with two members, read during class
 * initialization from NgpPlayerProfileIcon.companion and
 * NGPPlayerProfileIconUnavailableErrorType.Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPlayer_ProfileIconOutcome {
    public static final NGPPlayer_ProfileIconOutcomeProvider Companion = new NGPPlayer_ProfileIconOutcomeProvider(null);
    public static final UnionType type = new UnionType("NGPPlayer_ProfileIconOutcome", NgpPlayerProfileIcon.companion.getType(), NGPPlayerProfileIconUnavailableErrorType.Companion.getType());
}
