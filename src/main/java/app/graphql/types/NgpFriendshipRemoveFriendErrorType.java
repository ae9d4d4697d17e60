/*
 * Describes object type NGPFriendship_RemoveFriendError, which is the third member of the
 * remove-friend outcome union.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipRemoveFriendErrorType {
    public static final LongTypeProvider2 Companion = LongTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPFriendship_RemoveFriendError").build();
}
