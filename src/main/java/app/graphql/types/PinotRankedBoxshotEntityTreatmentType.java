/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotRankedBoxshotEntityTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotRankedBoxshotEntityTreatmentType {
    public static final SessionTypeProvider Companion = new SessionTypeProvider(null);
    /**
     * It declares two interfaces, PinotCalloutsEntityContainer and PinotUnifiedEntityContainer,
     * passed directly to listOf.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotRankedBoxshotEntityTreatment").interfaces(CollectionsKt.listOf(PinotCalloutsEntityContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType())).build();
}
