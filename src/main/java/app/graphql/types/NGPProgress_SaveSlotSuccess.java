/*
 * Holds the NGPProgress_SaveSlotSuccess object type descriptor, built from its schema name with no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPProgress_SaveSlotSuccess {
    public static final NGPProgress_SaveSlotSuccessProvider Companion = new NGPProgress_SaveSlotSuccessProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPProgress_SaveSlotSuccess").build();
}
