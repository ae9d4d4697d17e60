/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotSectionLoggingData, which
 * declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotSectionLoggingDataType {
    public static final PinotSectionLoggingDataCompanion Companion = new PinotSectionLoggingDataCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotSectionLoggingData").build();
}
