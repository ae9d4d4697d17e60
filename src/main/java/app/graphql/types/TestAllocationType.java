/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type
 * TestAllocation.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class TestAllocationType {
    public static final TestAllocationTypeCompanion Companion = new TestAllocationTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("TestAllocation").build();
}
