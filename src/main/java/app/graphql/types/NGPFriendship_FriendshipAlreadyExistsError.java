/*
 * Holds the descriptor for the NGPFriendship_FriendshipAlreadyExistsError object type. The builder
 * is given only the schema name, so no interfaces are declared.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendship_FriendshipAlreadyExistsError {
    public static final NGPFriendship_FriendshipAlreadyExistsErrorProvider Companion = new NGPFriendship_FriendshipAlreadyExistsErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPFriendship_FriendshipAlreadyExistsError").build();
}
