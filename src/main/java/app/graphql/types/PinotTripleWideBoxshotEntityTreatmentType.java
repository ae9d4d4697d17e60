/*
 * Holds the Apollo object type PinotTripleWideBoxshotEntityTreatment, declared to implement the
 * single interface returned by PinotUnifiedEntityContainerType's companion at class
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotTripleWideBoxshotEntityTreatmentType {
  public static final PinotTripleWideBoxshotEntityTreatmentTypeCompanion Companion = new PinotTripleWideBoxshotEntityTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.type())).build();
}
