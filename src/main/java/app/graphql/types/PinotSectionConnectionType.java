/*
 * Holds a companion and the schema descriptor for GraphQL object type PinotSectionConnection,
 * built with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotSectionConnectionType {
    public static final PinotSectionConnectionTypeCompanion Companion = new PinotSectionConnectionTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotSectionConnection").build();
}
