/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * IrmaContinueWatchingEntityTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaContinueWatchingEntityTreatmentType {
    public static final IrmaContinueWatchingEntityTreatmentCompanion Companion = new IrmaContinueWatchingEntityTreatmentCompanion(null);
    /**
     * Lists three interfaces, IrmaEntityTreatment, IrmaUnifiedEntityWrapper and Node, each read
     * from its class's companion while this class initializes.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("IrmaContinueWatchingEntityTreatment").interfaces(CollectionsKt.listOf(IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType())).build();
}
