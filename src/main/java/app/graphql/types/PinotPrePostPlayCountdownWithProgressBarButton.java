/*
 * Holds the PinotPrePostPlayCountdownWithProgressBarButton object type descriptor, built from its
 * schema name with no interfaces, alongside a companion made with null.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayCountdownWithProgressBarButton {
    public static final PinotPrePostPlayCountdownWithProgressBarButtonProvider Companion = new PinotPrePostPlayCountdownWithProgressBarButtonProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotPrePostPlayCountdownWithProgressBarButton").build();
}
