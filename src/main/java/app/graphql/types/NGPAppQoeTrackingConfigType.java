/*
 * Holds the Apollo object type descriptor for NGPAppQoeTrackingConfig, built once in the static
 * initializer and declaring no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAppQoeTrackingConfigType {
    public static final NGPAppQoeTrackingConfigTypeCompanion Companion = new NGPAppQoeTrackingConfigTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGPAppQoeTrackingConfig").build();
    }
}
