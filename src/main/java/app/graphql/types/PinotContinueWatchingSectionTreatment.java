package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotContinueWatchingSectionTreatment {
    public static final PinotContinueWatchingSectionTreatmentProvider Companion = new PinotContinueWatchingSectionTreatmentProvider(null);
    /**
     * Implements one interface. The name string must equal the schema type name character for
     * character.
     */
    public static final ObjectType type = new ObjectType("PinotContinueWatchingSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
