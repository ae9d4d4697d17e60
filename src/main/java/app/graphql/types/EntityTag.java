/*
 * Holds the EntityTag object type descriptor, built from its name alone with no declared
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EntityTag {
    public static final AbsentValueProviderEntityTag Companion = new AbsentValueProviderEntityTag(null);
    public static final ObjectType type = new ObjectType.Builder("EntityTag").build();
}
