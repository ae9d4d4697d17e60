package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotReminderHoverSoonSectionTreatmentType {
    public static final ListTypeProvider2 Companion = new ListTypeProvider2(null);
    /**
     * The Companion here is typed ListTypeProvider2. This type field implements
     * PinotBaseSectionTreatment.
     */
    public static final ObjectType type = new ObjectType("PinotReminderHoverSoonSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getSchemaType()), 2, null);
}
