/*
 * Holds the PinotPrePostPlayExitPlayerAction object type descriptor. Unlike the other Pinot
 * actions here, it declares no PinotBaseActionType interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayExitPlayerAction {
    public static final PinotPrePostPlayExitPlayerActionProvider Companion = new PinotPrePostPlayExitPlayerActionProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotPrePostPlayExitPlayerAction").build();
}
