/*
 * Holds the Apollo object type descriptor for NGPPlayer_PreferredLanguageInvalidError, created
 * once as a static constant with no interfaces declared.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPreferredLanguageInvalidErrorType {
  public static final AbsentValueProviderPlayerPreferredLanguageInvalidError Companion = new AbsentValueProviderPlayerPreferredLanguageInvalidError(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayer_PreferredLanguageInvalidError").build();
}
