/*
 * Describes PinotEclipseSmallSectionTreatment as an Apollo object type with the single interface
 * PinotBaseSectionTreatment, read from that type's companion during static initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseSmallSectionTreatmentType {
    public static final PinotEclipseSmallSectionTreatmentTypeCompanion Companion = new PinotEclipseSmallSectionTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotEclipseSmallSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
    }
}
