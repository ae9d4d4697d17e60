/*
 * Describes GraphQL object type PinotReminderHoverSoonSectionTreatment, implementing
 * PinotBaseSectionTreatmentType's interface; Companion is ListTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotReminderHoverSoonSectionTreatmentType {
    public static final ListTypeProvider2 Companion = ListTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("PinotReminderHoverSoonSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getSchemaType())).build();
}
