/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPAchievement_Definition, which
 * has no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementDefinitionType {
    public static final NullTypeProvider Companion = new NullTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPAchievement_Definition").build();
}
