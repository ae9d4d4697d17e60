/*
 * Holds the Apollo object type descriptor for NGPCreateGamingWebSocketAccessTokenSuccess, a schema
 * type built from its name alone with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CreateGamingWebSocketAccessTokenSuccessType {
  public static final CreateGamingWebSocketAccessTokenSuccessTypeCompanion Companion = new CreateGamingWebSocketAccessTokenSuccessTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenSuccess").build();
}
