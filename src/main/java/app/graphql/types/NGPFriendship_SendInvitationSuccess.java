/*
 * Holds the NGPFriendship_SendInvitationSuccess object type descriptor with no interfaces. Its
 * companion is an AbsentValueProviderSendInvitationSuccess instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendship_SendInvitationSuccess {
    public static final AbsentValueProviderSendInvitationSuccess Companion = new AbsentValueProviderSendInvitationSuccess(null);
    public static final ObjectType type = new ObjectType.Builder("NGPFriendship_SendInvitationSuccess").build();
}
