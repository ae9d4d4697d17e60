/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * IrmaTitleCardWithCharacterEntityTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaTitleCardWithCharacterEntityTreatmentType {
    public static final IrmaTitleCardWithCharacterEntityTreatmentCompanion Companion = new IrmaTitleCardWithCharacterEntityTreatmentCompanion(null);
    /**
     * It declares the same three interfaces as the continue-watching treatment:
     * IrmaEntityTreatment, IrmaUnifiedEntityWrapper and Node, in that order.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("IrmaTitleCardWithCharacterEntityTreatment").interfaces(CollectionsKt.listOf(IrmaEntityTreatment.companion.getType(), IrmaUnifiedEntityWrapperType.Companion.getType(), Node.Companion.getType())).build();
}
