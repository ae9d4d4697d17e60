/*
 * Describes the PinotContinueWatchingSectionTreatment object type with one interface from
 * PinotBaseSectionTreatmentType.Companion. The empty, extra-small and multi-column-with-chevron
 * section treatments declare the same one.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotContinueWatchingSectionTreatment {
    public static final AbsentValueProviderPinotContinueWatchingSectionTreatment Companion = new AbsentValueProviderPinotContinueWatchingSectionTreatment(null);
    public static final ObjectType type = new ObjectType.Builder("PinotContinueWatchingSectionTreatment").interfaces(CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType())).build();
}
