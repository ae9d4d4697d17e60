/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotDoubleWideBoxshotEntityTreatment.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotDoubleWideBoxshotEntityTreatmentType {
    public static final PinotDoubleWideBoxshotEntityTreatmentCompanion Companion = new PinotDoubleWideBoxshotEntityTreatmentCompanion(null);
    /**
     * Its only interface is PinotUnifiedEntityContainer, read from that type's companion during
     * static initialization.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotDoubleWideBoxshotEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
