/*
 * Holds the SubGame object type descriptor, built from its name with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SubGame {
    public static final SubGameProvider Companion = new SubGameProvider(null);
    public static final ObjectType type = new ObjectType.Builder("SubGame").build();
}
