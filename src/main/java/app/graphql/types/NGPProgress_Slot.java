/*
 * Holds the NGPProgress_Slot object type descriptor. NGPProgress_FetchSlotOutcome lists a member
 * obtained from this class's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPProgress_Slot {
    public static final NGPProgress_SlotProvider Companion = new NGPProgress_SlotProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPProgress_Slot").build();
}
