/*
 * Describes the PinotBannerWithTrailerEntityTreatment object type with one interface, read from
 * PinotUnifiedEntityContainerType.Companion. The text-card and Eclipse small boxshot treatments
 * declare the same single interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotBannerWithTrailerEntityTreatment {
    public static final PinotBannerWithTrailerEntityTreatmentProvider Companion = new PinotBannerWithTrailerEntityTreatmentProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotBannerWithTrailerEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
}
