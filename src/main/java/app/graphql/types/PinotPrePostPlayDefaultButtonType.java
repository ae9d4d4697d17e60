/*
 * Holds the Apollo object descriptor for PinotPrePostPlayDefaultButton, created once in the static
 * initializer with no interfaces declared.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotPrePostPlayDefaultButtonType {
    public static final PinotPrePostPlayDefaultButtonTypeCompanion Companion = new PinotPrePostPlayDefaultButtonTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotPrePostPlayDefaultButton").build();
    }
}
