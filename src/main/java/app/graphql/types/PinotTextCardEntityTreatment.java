/*
 * Describes the PinotTextCardEntityTreatment object type with a single interface, read from
 * PinotUnifiedEntityContainerType.Companion, which the banner-with-trailer treatment also
 * declares.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotTextCardEntityTreatment {
    public static final PinotTextCardEntityTreatmentProvider Companion = new PinotTextCardEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotTextCardEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
