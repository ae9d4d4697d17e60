/*
 * Holds the RevokePushConsentResponse object type descriptor with no interfaces. Its companion is
 * an AbsentValueProviderRevokePushConsentResponse made with null.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class RevokePushConsentResponse {
    public static final AbsentValueProviderRevokePushConsentResponse Companion = new AbsentValueProviderRevokePushConsentResponse(null);
    public static final ObjectType type = new ObjectType.Builder("RevokePushConsentResponse").build();
}
