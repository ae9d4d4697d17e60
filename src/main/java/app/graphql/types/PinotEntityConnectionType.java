/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotEntityConnection, which
 * declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotEntityConnectionType {
    public static final PinotEntityConnectionCompanion Companion = new PinotEntityConnectionCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotEntityConnection").build();
}
