/*
 * Describes the GraphQL object type "PinotAppIconEntityTreatment" as a static Apollo descriptor
 * implementing two interfaces, each read from its own companion when this class initializes;
 * PinotContinueWatchingEntityTreatment declares the same pair.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotAppIconEntityTreatment {
    public static final PinotAppIconEntityTreatmentCompanion companion = new PinotAppIconEntityTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotAppIconEntityTreatment").interfaces(CollectionsKt.listOf(new com.apollographql.apollo3.api.InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
}
