/*
 * Holds the Apollo object type IrmaSuggestionEntityTreatment, declared to implement two interfaces
 * whose descriptors come from companion type() calls made when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class IrmaSuggestionEntityTreatmentType {
  public static final IrmaSuggestionEntityTreatmentTypeCompanion Companion = new IrmaSuggestionEntityTreatmentTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("IrmaSuggestionEntityTreatment").interfaces(CollectionsKt.listOf(new InterfaceType[] { IrmaEntityTreatment.companion.type(), Node.Companion.type() })).build();
}
