/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type UPIHandle.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UpiHandleType {
    public static final UpiHandleTypeCompanion Companion = new UpiHandleTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("UPIHandle").build();
}
