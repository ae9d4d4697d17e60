/*
 * Holds the Apollo object type PinotBoxshotWithReminderEntityTreatment, declared to implement one
 * interface, passed as a single-element list built by listOf from a companion's type().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotBoxshotWithReminderEntityTreatmentType {
  public static final PinotBoxshotWithReminderEntityTreatmentTypeCompanion Companion = new PinotBoxshotWithReminderEntityTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.type())).build();
}
