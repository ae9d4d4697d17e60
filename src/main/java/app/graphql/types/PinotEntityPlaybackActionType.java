/*
 * Holds the Apollo object type PinotEntityPlaybackAction, declared to implement two action
 * interfaces, a base action and a unified entity action, each read from a companion's type()
 * during class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotEntityPlaybackActionType {
  public static final AbsentValueProviderPinotEntityPlaybackAction Companion = new AbsentValueProviderPinotEntityPlaybackAction(null);

  public static final ObjectType type = new ObjectType.Builder("PinotEntityPlaybackAction").interfaces(CollectionsKt.listOf(new InterfaceType[] { PinotBaseActionType.Companion.type(), PinotUnifiedEntityActionType.Companion.type() })).build();
}
