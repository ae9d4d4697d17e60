/*
 * Describes GraphQL object type NGPProgress_SlotConflictError as implementing the interface
 * described by ErrorOutcomeType, whose descriptor comes from that type's companion when this class
 * first initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class NgpProgressSlotConflictErrorType {
    public static final NgpProgressSlotConflictErrorTypeCompanion Companion = new NgpProgressSlotConflictErrorTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPProgress_SlotConflictError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getSchemaType())).build();
}
