/*
 * Describes the PinotExtraSmallSectionTreatment object type with a single interface read from
 * PinotBaseSectionTreatmentType.Companion, the same interface list that the empty section
 * treatment uses.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotExtraSmallSectionTreatment {
    public static final PinotExtraSmallSectionTreatmentProvider Companion = new PinotExtraSmallSectionTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotExtraSmallSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
