/*
 * Defines the Apollo union NGPProgress_DeleteSlotOutcome with four member types, one of them the
 * descriptor held by ProgressSlotNotFoundErrorType; all are resolved when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class ProgressDeleteSlotOutcomeType {
  public static final ProgressDeleteSlotOutcomeTypeCompanion Companion = new ProgressDeleteSlotOutcomeTypeCompanion(null);

  public static final UnionType type = new UnionType("NGPProgress_DeleteSlotOutcome", NgpProgressDeleteSlotSuccess.companion.type(), ProgressSlotNotFoundErrorType.Companion.type(), NgpProgressSlotConflictErrorType.Companion.type(), NgpProgressValidationError.companion.type());
}
