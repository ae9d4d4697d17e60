package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class RevokePushConsentResponse {
    public static final RevokePushConsentResponseProvider Companion = new RevokePushConsentResponseProvider(null);
    /**
     * Plain object type: mask 6 defaults both optional arguments.
     */
    public static final ObjectType type = new ObjectType("RevokePushConsentResponse", null, null, 6, null);
}
