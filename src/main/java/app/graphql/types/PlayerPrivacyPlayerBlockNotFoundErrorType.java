/*
 * Holds the Apollo object type descriptor for NGPPlayerPrivacy_PlayerBlockNotFoundError, created
 * once as a static constant with no interfaces declared.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacyPlayerBlockNotFoundErrorType {
  public static final PlayerPrivacyPlayerBlockNotFoundErrorTypeCompanion Companion = new PlayerPrivacyPlayerBlockNotFoundErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError").build();
}
