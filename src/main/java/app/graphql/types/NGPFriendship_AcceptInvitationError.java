/*
 * Holds the NGPFriendship_AcceptInvitationError object type descriptor, which declares no
 * interfaces, together with a companion instance made with a null argument.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendship_AcceptInvitationError {
    public static final NGPFriendship_AcceptInvitationErrorProvider Companion = new NGPFriendship_AcceptInvitationErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPFriendship_AcceptInvitationError").build();
}
