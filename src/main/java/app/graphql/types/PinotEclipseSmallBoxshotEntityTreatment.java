/*
 * Describes the PinotEclipseSmallBoxshotEntityTreatment object type with a single interface, read
 * from PinotUnifiedEntityContainerType.Companion when the class initializes. The standard boxshot
 * treatment, unlike this one, adds PinotCalloutsEntityContainerType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseSmallBoxshotEntityTreatment {
    public static final PinotEclipseSmallBoxshotEntityTreatmentProvider Companion = new PinotEclipseSmallBoxshotEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotEclipseSmallBoxshotEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
