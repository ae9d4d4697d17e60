/*
 * Describes GraphQL object type UPIConfiguration with no interfaces; Companion is
 * ColorTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UpiConfigurationType {
    public static final ColorTypeProvider2 Companion = ColorTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("UPIConfiguration").build();
}
