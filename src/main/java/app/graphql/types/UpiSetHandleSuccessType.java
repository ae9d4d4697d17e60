/*
 * Holds the Apollo object type descriptor for UPISetHandleSuccess, built with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UpiSetHandleSuccessType {
  public static final UpiSetHandleSuccessTypeCompanion Companion = new UpiSetHandleSuccessTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("UPISetHandleSuccess").build();
}
