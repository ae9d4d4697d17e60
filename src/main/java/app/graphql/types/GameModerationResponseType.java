package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameModerationResponseType {
    public static final GameModerationResponseTypeCompanion Companion = new GameModerationResponseTypeCompanion(null);
    /**
     * Object handle for GameModerationResponse. The name must match the schema exactly.
     */
    public static final ObjectType type = new ObjectType("GameModerationResponse", null, null, 6, null);
}
