/*
 * Holds the Apollo object type descriptor for NGPPlayerPrivacy_DuplicatePlayerBlockError, created
 * once as a static constant with no interfaces declared.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerPrivacyDuplicatePlayerBlockErrorType {
  public static final PlayerPrivacyDuplicatePlayerBlockErrorTypeCompanion Companion = new PlayerPrivacyDuplicatePlayerBlockErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError").build();
}
