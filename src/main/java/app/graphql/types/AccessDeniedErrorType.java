/*
 * Holds the Apollo object type descriptor for the schema type NGPAccessDeniedError, built once
 * when the class is initialized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AccessDeniedErrorType {
  public static final AccessDeniedErrorTypeCompanion Companion = new AccessDeniedErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPAccessDeniedError").build();
}
