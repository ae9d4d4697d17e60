/*
 * Holds the Apollo object type PinotStartGameAction, declared to implement only the base action
 * interface from PinotBaseActionType's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotStartGameActionType {
  public static final PinotStartGameActionTypeCompanion Companion = new PinotStartGameActionTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("PinotStartGameAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.type())).build();
}
