/*
 * Holds the Apollo object type descriptor for SSOTokenRenewed, with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SsoTokenRenewedType {
  public static final SsoTokenRenewedTypeCompanion Companion = new SsoTokenRenewedTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("SSOTokenRenewed").build();
}
