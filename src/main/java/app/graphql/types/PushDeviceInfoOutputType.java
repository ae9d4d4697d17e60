/*
 * Holds a companion and the schema descriptor for GraphQL object type PushDeviceInfoOutput, built
 * without interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PushDeviceInfoOutputType {
    public static final PushDeviceInfoOutputTypeCompanion Companion = new PushDeviceInfoOutputTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PushDeviceInfoOutput").build();
}
