/*
 * Holds the Apollo object type descriptor for GamePlayFeatures, built once at class initialization
 * without interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GamePlayFeaturesType {
    public static final GamePlayFeaturesTypeCompanion Companion = new GamePlayFeaturesTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("GamePlayFeatures").build();
    }
}
