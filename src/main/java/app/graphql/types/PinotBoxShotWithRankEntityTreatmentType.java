/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotBoxShotWithRankEntityTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotBoxShotWithRankEntityTreatmentType {
    public static final PinotBoxShotWithRankEntityTreatmentCompanion Companion = new PinotBoxShotWithRankEntityTreatmentCompanion(null);
    /**
     * Its one interface, PinotUnifiedEntityContainer, is read from
     * PinotUnifiedEntityContainerType's companion during static initialization.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotBoxShotWithRankEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
