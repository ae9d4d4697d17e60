/*
 * Holds the Apollo object type descriptor for the AlertDialog schema type, with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AlertDialogType {
  public static final AlertDialogTypeCompanion Companion = new AlertDialogTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("AlertDialog").build();
}
