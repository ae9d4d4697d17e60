/*
 * Describes GraphQL object type PinotTitleCardWithCharacterEntityTreatment, whose single declared
 * interface comes from PinotUnifiedEntityContainerType's companion, wrapped in a one-element list
 * by CollectionsKt.listOf.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotTitleCardWithCharacterEntityTreatmentType {
    public static final PinotTitleCardWithCharacterEntityTreatmentTypeCompanion Companion = new PinotTitleCardWithCharacterEntityTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getSchemaType())).build();
}
