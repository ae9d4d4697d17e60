/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type
 * NGPAchievement.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpAchievementType {
    public static final NgpAchievementTypeCompanion Companion = new NgpAchievementTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPAchievement").build();
}
