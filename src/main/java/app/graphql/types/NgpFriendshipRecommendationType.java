/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type
 * NGPFriendship_Recommendation, created once per class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipRecommendationType {
    public static final NgpFriendshipRecommendationTypeCompanion Companion = new NgpFriendshipRecommendationTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPFriendship_Recommendation").build();
}
