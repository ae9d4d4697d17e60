/*
 * Holds the Apollo interface descriptor for PinotBaseAction, built once when the class is
 * initialized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseActionType {
    public static final PinotBaseActionTypeCompanion Companion = new PinotBaseActionTypeCompanion(null);
    public static final InterfaceType TYPE;

    static {
        TYPE = new InterfaceType.Builder("PinotBaseAction").build();
    }
}
