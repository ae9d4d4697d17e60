/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPFriendship_ReceivedInvitation,
 * with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipReceivedInvitationType {
    public static final JsonTypeProvider Companion = new JsonTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPFriendship_ReceivedInvitation").build();
}
