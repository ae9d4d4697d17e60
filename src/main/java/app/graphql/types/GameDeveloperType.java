/*
 * Holds the Apollo schema descriptor for the GraphQL object type GameDeveloper, which declares no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameDeveloperType {
    public static final GameDeveloperCompanion Companion = new GameDeveloperCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("GameDeveloper").build();
}
