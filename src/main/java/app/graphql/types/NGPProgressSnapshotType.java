/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPProgress_Snapshot, which
 * declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPProgressSnapshotType {
    public static final NGPProgressSnapshotCompanion Companion = new NGPProgressSnapshotCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPProgress_Snapshot").build();
}
