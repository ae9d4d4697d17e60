/*
 * Describes GraphQL union NGPFriendship_RemoveFriendOutcome; its three members are the
 * remove-friend success type, the friendship-not-found error and the remove-friend error type
 * described alongside it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NgpFriendshipRemoveFriendOutcomeType {
    public static final NgpFriendshipRemoveFriendOutcomeTypeCompanion Companion = new NgpFriendshipRemoveFriendOutcomeTypeCompanion(null);
    public static final UnionType type = new UnionType("NGPFriendship_RemoveFriendOutcome", FriendshipRemoveFriendSuccessType.Companion.getSchemaType(), NGPFriendshipFriendshipNotFoundErrorType.Companion.getSchemaType(), NgpFriendshipRemoveFriendErrorType.Companion.getSchemaType());
}
