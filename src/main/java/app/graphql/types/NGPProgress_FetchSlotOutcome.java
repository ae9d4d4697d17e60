/*
 * Describes the NGPProgress_FetchSlotOutcome union with three members, taken from the companions
 * of NGPProgress_Slot, ProgressSlotNotFoundErrorType and NgpProgressValidationError. Loading this
 * class therefore also initializes NGPProgress_Slot.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPProgress_FetchSlotOutcome {
    public static final NGPProgress_FetchSlotOutcomeProvider Companion = new NGPProgress_FetchSlotOutcomeProvider(null);
    public static final UnionType type = new UnionType("NGPProgress_FetchSlotOutcome", NGPProgress_Slot.Companion.getType(), ProgressSlotNotFoundErrorType.Companion.getType(), NgpProgressValidationError.companion.getType());
}
