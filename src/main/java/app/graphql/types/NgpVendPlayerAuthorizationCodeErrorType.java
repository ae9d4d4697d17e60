/*
 * Holds a companion and the schema descriptor for GraphQL object type
 * NGPVendPlayerAuthorizationCodeError, whose builder is given no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpVendPlayerAuthorizationCodeErrorType {
    public static final NgpVendPlayerAuthorizationCodeErrorTypeCompanion Companion = new NgpVendPlayerAuthorizationCodeErrorTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPVendPlayerAuthorizationCodeError").build();
}
