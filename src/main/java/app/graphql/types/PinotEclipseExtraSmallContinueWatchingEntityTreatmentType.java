/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotEclipseExtraSmallContinueWatchingEntityTreatment, declared as implementing the
 * PinotUnifiedEntityContainer interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseExtraSmallContinueWatchingEntityTreatmentType {
    public static final OrderTypeProvider Companion = new OrderTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotEclipseExtraSmallContinueWatchingEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
