/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * NGPFriendship_RejectInvitationSuccess, which is built without any declared interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipRejectInvitationSuccessType {
    public static final NGPFriendshipRejectInvitationSuccessCompanion Companion = new NGPFriendshipRejectInvitationSuccessCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPFriendship_RejectInvitationSuccess").build();
}
