/*
 * Holds the Apollo object descriptor named NGPFriendship_FriendshipNotFoundError; it lists no
 * interfaces, unlike the lookup error types that declare ErrorOutcome.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipFriendshipNotFoundErrorType {
    public static final NGPFriendshipFriendshipNotFoundErrorTypeCompanion Companion = new NGPFriendshipFriendshipNotFoundErrorTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build();
    }
}
