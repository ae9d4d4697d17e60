/*
 * Holds the Apollo object type descriptor for the ContextualSynopsis schema type, built once when
 * the class initializes, with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ContextualSynopsisType {
    public static final ContextualSynopsisTypeCompanion Companion = new ContextualSynopsisTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("ContextualSynopsis").build();
    }
}
