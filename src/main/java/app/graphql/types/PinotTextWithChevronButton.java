/*
 * Holds the PinotTextWithChevronButton object type descriptor, built from its schema name with no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotTextWithChevronButton {
    public static final PinotTextWithChevronButtonProvider Companion = new PinotTextWithChevronButtonProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotTextWithChevronButton").build();
}
