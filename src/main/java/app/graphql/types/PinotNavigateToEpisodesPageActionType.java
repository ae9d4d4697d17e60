/*
 * Holds the Apollo object type PinotNavigateToEpisodesPageAction, declared to implement a base
 * action interface and a unified entity action interface, both fetched from companions when the
 * static field initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToEpisodesPageActionType {
  public static final PinotNavigateToEpisodesPageActionTypeCompanion Companion = new PinotNavigateToEpisodesPageActionTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotNavigateToEpisodesPageAction").interfaces(CollectionsKt.listOf(new InterfaceType[] { PinotBaseActionType.Companion.type(), PinotUnifiedEntityActionType.Companion.type() })).build();
}
