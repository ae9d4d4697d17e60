/*
 * Holds the Apollo object type descriptor for NGPPlayerPrivacy_UpdatePrivacySettingSuccess, a
 * plain object type created once with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacyUpdatePrivacySettingSuccessType {
  public static final PlayerPrivacyUpdatePrivacySettingSuccessTypeCompanion Companion = new PlayerPrivacyUpdatePrivacySettingSuccessTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").build();
}
