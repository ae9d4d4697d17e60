/*
 * Holds the Apollo object type NGPProgress_SlotNotFoundError, which implements the error-outcome
 * interface from ErrorOutcomeType and is listed in the delete-slot outcome union.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class ProgressSlotNotFoundErrorType {
  public static final ProgressSlotNotFoundErrorTypeCompanion Companion = new ProgressSlotNotFoundErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPProgress_SlotNotFoundError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.type())).build();
}
