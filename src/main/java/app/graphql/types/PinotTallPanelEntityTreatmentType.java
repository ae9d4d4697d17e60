/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotTallPanelEntityTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotTallPanelEntityTreatmentType {
    public static final PinotTallPanelEntityTreatmentCompanion Companion = new PinotTallPanelEntityTreatmentCompanion(null);
    /**
     * Its only interface is PinotUnifiedEntityContainer, read from that type's companion during
     * static initialization.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotTallPanelEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
