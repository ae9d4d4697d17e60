/*
 * Holds the Apollo object type PinotDownloadsForYouHeaderEntityTreatment, which implements a
 * single interface supplied by PinotUnifiedEntityContainerType's companion, wrapped in a
 * one-element list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotDownloadsForYouHeaderEntityTreatmentType {
  public static final PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion Companion = new PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotDownloadsForYouHeaderEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.type())).build();
}
