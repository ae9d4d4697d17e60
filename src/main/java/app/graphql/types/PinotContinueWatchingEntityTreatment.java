/*
 * Describes the GraphQL object type "PinotContinueWatchingEntityTreatment" as a static Apollo
 * descriptor implementing two interfaces, PinotCalloutsEntityContainerType's and
 * PinotUnifiedEntityContainerType's, the same pair and order the app-icon treatment declares.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotContinueWatchingEntityTreatment {
    public static final PinotContinueWatchingEntityTreatmentCompanion companion = new PinotContinueWatchingEntityTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotContinueWatchingEntityTreatment").interfaces(CollectionsKt.listOf(new com.apollographql.apollo3.api.InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()})).build();
}
