package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipRemoveFriendErrorType {
    public static final NgpFriendshipRemoveFriendErrorTypeCompanion Companion = new NgpFriendshipRemoveFriendErrorTypeCompanion(null);
    /**
     * Declares no interfaces, though it is a member of the remove-friend outcome union.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_RemoveFriendError", null, null, 6, null);
}
