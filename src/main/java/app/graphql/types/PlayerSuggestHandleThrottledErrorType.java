/*
 * Holds an Apollo object type descriptor whose name comes from the string literal, which must
 * match the server schema exactly rather than the class name.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerSuggestHandleThrottledErrorType {
  public static final PlayerSuggestHandleThrottledErrorTypeCompanion Companion = new PlayerSuggestHandleThrottledErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayer_SuggestHandleThottledError").build();
}
