/*
 * Holds the Apollo object type descriptor for NGPPlayerPrivacy_Settings, built from the name with
 * no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacySettingsType {
  public static final AbsentValueProviderPlayerPrivacySettings Companion = new AbsentValueProviderPlayerPrivacySettings(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayerPrivacy_Settings").build();
}
