/*
 * Describes GraphQL union NGPFriendship_RejectInvitationOutcome with three members: the reject
 * success type, the invitation-not-found error and a general reject-invitation error type, listed
 * in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NgpFriendshipRejectInvitationOutcomeType {
    public static final NgpFriendshipRejectInvitationOutcomeTypeCompanion Companion = new NgpFriendshipRejectInvitationOutcomeTypeCompanion(null);
    public static final UnionType type = new UnionType("NGPFriendship_RejectInvitationOutcome", NGPFriendshipRejectInvitationSuccessType.Companion.getSchemaType(), NgpFriendshipInvitationNotFoundError.companion.getSchemaType(), FriendshipRejectInvitationErrorType.Companion.getSchemaType());
}
