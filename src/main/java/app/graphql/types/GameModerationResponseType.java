/*
 * Exposes the schema descriptor for GraphQL object type GameModerationResponse, whose builder is
 * given no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameModerationResponseType {
    public static final IdTypeProvider2 Companion = IdTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("GameModerationResponse").build();
}
