/*
 * Holds the Apollo object type descriptor for the LoginSuccess schema type, with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LoginSuccessType {
  public static final LoginSuccessTypeCompanion Companion = new LoginSuccessTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("LoginSuccess").build();
}
