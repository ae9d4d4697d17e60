/*
 * Describes the PinotEmptySectionTreatment object type as implementing one interface, the
 * descriptor from PinotBaseSectionTreatmentType.Companion, obtained during static initialization
 * of this class.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotEmptySectionTreatment {
    public static final PinotEmptySectionTreatmentProvider Companion = new PinotEmptySectionTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotEmptySectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
