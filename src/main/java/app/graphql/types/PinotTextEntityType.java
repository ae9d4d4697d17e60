/*
 * Holds the Apollo object descriptor for PinotTextEntity, built once at class load with no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotTextEntityType {
    public static final PinotTextEntityTypeCompanion Companion = new PinotTextEntityTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotTextEntity").build();
    }
}
