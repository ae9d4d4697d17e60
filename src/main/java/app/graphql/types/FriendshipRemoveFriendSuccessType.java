/*
 * Holds the Apollo object type descriptor for NGPFriendship_RemoveFriendSuccess, a plain object
 * type built from its name with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipRemoveFriendSuccessType {
  public static final FriendshipRemoveFriendSuccessTypeCompanion Companion = new FriendshipRemoveFriendSuccessTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPFriendship_RemoveFriendSuccess").build();
}
