/*
 * Holds the Apollo object type descriptor for NGPPlayerPrivacy_Setting, built with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacySettingType {
  public static final PlayerPrivacySettingTypeCompanion Companion = new PlayerPrivacySettingTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayerPrivacy_Setting").build();
}
