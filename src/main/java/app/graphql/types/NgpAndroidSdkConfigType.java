/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type
 * NGPAndroidSdkConfig, built at class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpAndroidSdkConfigType {
    public static final NgpAndroidSdkConfigTypeCompanion Companion = new NgpAndroidSdkConfigTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPAndroidSdkConfig").build();
}
