/*
 * Describes GraphQL object type PinotPrelaunchBillboardEntityTreatment, implementing three
 * interfaces in order: PinotBaseBillboardEntityTreatment, PinotButtonContainerType and
 * PinotUnifiedEntityContainerType; compared with the app-icon billboard treatment it adds the base
 * billboard interface first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotPrelaunchBillboardEntityTreatmentType {
    public static final PinotPrelaunchBillboardEntityTreatmentTypeCompanion Companion = new PinotPrelaunchBillboardEntityTreatmentTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotPrelaunchBillboardEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatment.Companion.getSchemaType(), PinotButtonContainerType.Companion.getSchemaType(), PinotUnifiedEntityContainerType.Companion.getSchemaType()})).build();
}
