/*
 * Holds the Apollo object type for a navigation action implementing the base action interface; the
 * schema name is the builder's string literal, not the class name.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToMainAppActionType {
  public static final AbsentValueProviderPinotNavigateToMainAppAction Companion = new AbsentValueProviderPinotNavigateToMainAppAction(null);

  public static final ObjectType type = new ObjectType.Builder("PinotNavigateToNetflixAppAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.type())).build();
}
