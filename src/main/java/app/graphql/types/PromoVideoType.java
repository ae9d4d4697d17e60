package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PromoVideoType {
  public static final PromoVideoTypeCompanion Companion = new PromoVideoTypeCompanion(null);

  /**
   * Video object without key fields or interfaces; mask 6 defaults both.
   */
  public static final ObjectType type = new ObjectType("PromoVideo", null, null, 6, null);
}
