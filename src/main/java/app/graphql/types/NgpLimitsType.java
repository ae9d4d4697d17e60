/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type NGPLimits.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpLimitsType {
    public static final NgpLimitsTypeCompanion Companion = new NgpLimitsTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPLimits").build();
}
