/*
 * Describes the GraphQL object type "IrmaHorizontalArtworkWithPlaybackEntityTreatment" as a static
 * Apollo descriptor implementing four interfaces.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class IrmaHorizontalArtworkWithPlaybackEntityTreatment {
    public static final IrmaHorizontalArtworkWithPlaybackEntityTreatmentCompanion companion = new IrmaHorizontalArtworkWithPlaybackEntityTreatmentCompanion(null);
    /**
     * The interface list keeps the order written here: IrmaEntityTreatment, IrmaLegacy,
     * IrmaUnifiedEntityWrapperType, then Node, each read from its companion when this class
     * initializes.
     */
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("IrmaHorizontalArtworkWithPlaybackEntityTreatment").interfaces(CollectionsKt.listOf(new com.apollographql.apollo3.api.InterfaceType[]{IrmaEntityTreatment.companion.getType(), IrmaLegacy.Companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType()})).build();
}
