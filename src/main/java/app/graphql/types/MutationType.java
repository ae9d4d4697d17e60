/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type Mutation.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class MutationType {
    public static final MutationTypeCompanion Companion = new MutationTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("Mutation").build();
}
