/*
 * Holds the Apollo interface descriptor for PinotCalloutsEntityContainer, which the small boxshot
 * and app icon detail card treatments list among their interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotCalloutsEntityContainerType {
    public static final PinotCalloutsEntityContainerTypeCompanion Companion = new PinotCalloutsEntityContainerTypeCompanion(null);
    public static final InterfaceType TYPE;

    static {
        TYPE = new InterfaceType.Builder("PinotCalloutsEntityContainer").build();
    }
}
