/*
 * Holds the Apollo object type descriptor for UPIHandleAvailable, built with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UpiHandleAvailableType {
  public static final UpiHandleAvailableTypeCompanion Companion = new UpiHandleAvailableTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("UPIHandleAvailable").build();
}
