/*
 * Holds the Apollo object descriptor named NGPPresence_App, built once at class load without
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPresenceAppType {
    public static final NGPPresenceAppTypeCompanion Companion = new NGPPresenceAppTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGPPresence_App").build();
    }
}
