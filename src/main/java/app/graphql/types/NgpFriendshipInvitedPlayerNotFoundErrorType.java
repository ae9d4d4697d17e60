/*
 * Describes GraphQL object type NGPFriendship_InvitedPlayerNotFoundError; unlike the progress slot
 * conflict error, it declares no interface from ErrorOutcomeType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipInvitedPlayerNotFoundErrorType {
    public static final NgpFriendshipInvitedPlayerNotFoundErrorTypeCompanion Companion = new NgpFriendshipInvitedPlayerNotFoundErrorTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPFriendship_InvitedPlayerNotFoundError").build();
}
