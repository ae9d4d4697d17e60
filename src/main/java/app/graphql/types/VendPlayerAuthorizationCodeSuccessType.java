/*
 * Holds the Apollo object type descriptor for NGPVendPlayerAuthorizationCodeSuccess, created once
 * from its name with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class VendPlayerAuthorizationCodeSuccessType {
  public static final VendPlayerAuthorizationCodeSuccessTypeCompanion Companion = new VendPlayerAuthorizationCodeSuccessTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPVendPlayerAuthorizationCodeSuccess").build();
}
