/*
 * Describes GraphQL union NGPAchievement_Status, whose two members are the unlocked type and the
 * locked type; Companion is MapTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NgpAchievementStatusType {
    public static final MapTypeProvider2 Companion = MapTypeProvider2.INSTANCE;
    public static final UnionType type = new UnionType("NGPAchievement_Status", NGPAchievementUnlockedType.Companion.getSchemaType(), AchievementLockedType.Companion.getSchemaType());
}
