/*
 * Defines the Apollo union NGPFriendship_AcceptInvitationOutcome from three member types, each
 * obtained through another holder's type() call, so reading this field initializes those holders
 * first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class FriendshipAcceptInvitationOutcomeType {
  public static final FriendshipAcceptInvitationOutcomeTypeCompanion Companion = new FriendshipAcceptInvitationOutcomeTypeCompanion(null);

  public static final UnionType type = new UnionType("NGPFriendship_AcceptInvitationOutcome", NgpFriendshipAcceptInvitationSuccess.companion.type(), NgpFriendshipInvitationNotFoundError.companion.type(), NGPFriendship_AcceptInvitationError.Companion.type());
}
