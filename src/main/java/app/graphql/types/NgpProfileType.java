/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type NGPProfile.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpProfileType {
    public static final NgpProfileTypeCompanion Companion = new NgpProfileTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPProfile").build();
}
