/*
 * Holds the Apollo object type descriptor for PromoVideo, built with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PromoVideoType {
  public static final AbsentValueProviderPromoVideo Companion = new AbsentValueProviderPromoVideo(null);

  public static final ObjectType type = new ObjectType.Builder("PromoVideo").build();
}
