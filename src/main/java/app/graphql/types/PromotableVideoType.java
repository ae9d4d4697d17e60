/*
 * Holds the Apollo interface descriptor for PromotableVideo, created once when the class
 * initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PromotableVideoType {
    public static final PromotableVideoTypeCompanion Companion = new PromotableVideoTypeCompanion(null);
    public static final InterfaceType TYPE;

    static {
        TYPE = new InterfaceType.Builder("PromotableVideo").build();
    }
}
