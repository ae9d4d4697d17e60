/*
 * Holds the Apollo object type descriptor for NGPFriendship_DuplicateInvitationError, created once
 * at class initialization with no interfaces declared.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipDuplicateInvitationErrorType {
  public static final FriendshipDuplicateInvitationErrorTypeCompanion Companion = new FriendshipDuplicateInvitationErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPFriendship_DuplicateInvitationError").build();
}
