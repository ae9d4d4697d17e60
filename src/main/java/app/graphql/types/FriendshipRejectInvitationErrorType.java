/*
 * Holds the Apollo object type descriptor for NGPFriendship_RejectInvitationError, created once at
 * class initialization without any interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipRejectInvitationErrorType {
  public static final FriendshipRejectInvitationErrorTypeCompanion Companion = new FriendshipRejectInvitationErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPFriendship_RejectInvitationError").build();
}
