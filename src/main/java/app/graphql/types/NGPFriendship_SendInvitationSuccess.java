package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendship_SendInvitationSuccess {
    public static final NGPFriendship_SendInvitationSuccessProvider Companion = new NGPFriendship_SendInvitationSuccessProvider(null);
    /**
     * No interfaces, because mask 6 leaves the second and third arguments defaulted.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_SendInvitationSuccess", null, null, 6, null);
}
