/*
 * Defines the Apollo union NGPProgress_SaveSlotOutcome over seven member types, each descriptor
 * fetched from its companion while this class initializes; two of them are read through a
 * lowercase companion field rather than Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPProgressSaveSlotOutcomeType {
    public static final NGPProgressSaveSlotOutcomeTypeCompanion Companion = new NGPProgressSaveSlotOutcomeTypeCompanion(null);
    public static final UnionType TYPE;

    static {
        TYPE = new UnionType("NGPProgress_SaveSlotOutcome", NGPProgress_SaveSlotSuccess.Companion.getType(), NGPProgressSlotLimitExceededErrorType.Companion.getType(), NgpProgressSlotConflictErrorType.Companion.getType(), ProgressSlotNotFoundErrorType.Companion.getType(), ProgressSnapshotChecksumErrorType.Companion.getType(), NgpProgressSizeLimitExceededError.companion.getType(), NgpProgressValidationError.companion.getType());
    }
}
