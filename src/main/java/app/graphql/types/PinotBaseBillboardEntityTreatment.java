/*
 * Holds the PinotBaseBillboardEntityTreatment interface descriptor. Its companion supplies the
 * first interface listed by the mobile app-icon and reminder billboard treatments.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseBillboardEntityTreatment {
    public static final PinotBaseBillboardEntityTreatmentProvider Companion = new PinotBaseBillboardEntityTreatmentProvider(null);
    public static final InterfaceType type = new InterfaceType.Builder("PinotBaseBillboardEntityTreatment").build();
}
