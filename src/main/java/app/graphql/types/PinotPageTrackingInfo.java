/*
 * Holds the PinotPageTrackingInfo interface type descriptor, built from its name alone, and its
 * companion instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotPageTrackingInfo {
    public static final PinotPageTrackingInfoProvider Companion = new PinotPageTrackingInfoProvider(null);
    public static final InterfaceType type = new InterfaceType.Builder("PinotPageTrackingInfo").build();
}
