/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotCharacterCircleEntityTreatment, declared as implementing the PinotUnifiedEntityContainer
 * interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotCharacterCircleEntityTreatmentType {
    public static final RatingTypeProvider Companion = new RatingTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotCharacterCircleEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
