package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToMainAppActionType {
  public static final PinotNavigateToMainAppActionTypeCompanion Companion = new PinotNavigateToMainAppActionTypeCompanion(null);

  /**
   * The schema typename differs from this class name; lookups use the string, so keep it as is.
   */
  public static final ObjectType type = new ObjectType("PinotNavigateToNetflixAppAction", null, CollectionsKt.listOf(PinotBaseActionType.Companion.type()), 2, null);
}
