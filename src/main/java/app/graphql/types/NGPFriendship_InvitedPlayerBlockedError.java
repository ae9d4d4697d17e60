/*
 * Holds the NGPFriendship_InvitedPlayerBlockedError object type descriptor, built from its schema
 * name alone, and a companion instance created with null.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendship_InvitedPlayerBlockedError {
    public static final NGPFriendship_InvitedPlayerBlockedErrorProvider Companion = new NGPFriendship_InvitedPlayerBlockedErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError").build();
}
