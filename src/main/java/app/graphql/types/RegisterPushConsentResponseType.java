/*
 * Holds a companion and the schema descriptor for GraphQL object type RegisterPushConsentResponse,
 * whose builder is given no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class RegisterPushConsentResponseType {
    public static final RegisterPushConsentResponseTypeCompanion Companion = new RegisterPushConsentResponseTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("RegisterPushConsentResponse").build();
}
