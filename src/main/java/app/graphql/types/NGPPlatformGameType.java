/*
 * Holds the Apollo object descriptor named NGP_PlatformGame, created once at class load with no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlatformGameType {
    public static final NGPPlatformGameTypeCompanion Companion = new NGPPlatformGameTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGP_PlatformGame").build();
    }
}
