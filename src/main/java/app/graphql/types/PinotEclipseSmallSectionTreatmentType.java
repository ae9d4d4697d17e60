package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseSmallSectionTreatmentType {
    public static final PinotEclipseSmallSectionTreatmentTypeCompanion Companion = new PinotEclipseSmallSectionTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType("PinotEclipseSmallSectionTreatment", null, CollectionsKt.listOf(PinotSectionTreatmentType.Companion.getType()), 2, null);
    }
}
