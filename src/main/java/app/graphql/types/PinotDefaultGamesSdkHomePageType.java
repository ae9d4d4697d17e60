/*
 * Holds the Apollo object type PinotDefaultGamesSdkHomePage, declared to implement two interfaces,
 * Node and a section-list page interface, each resolved through a companion type() call at class
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotDefaultGamesSdkHomePageType {
  public static final PinotDefaultGamesSdkHomePageTypeCompanion Companion = new PinotDefaultGamesSdkHomePageTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotDefaultGamesSdkHomePage").interfaces(CollectionsKt.listOf(new InterfaceType[] { Node.Companion.type(), PinotSectionListPageType.Companion.type() })).build();
}
