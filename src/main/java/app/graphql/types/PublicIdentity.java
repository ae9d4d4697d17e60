/*
 * Holds the PublicIdentity object type descriptor, built from the schema name with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PublicIdentity {
    public static final PublicIdentityProvider Companion = new PublicIdentityProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PublicIdentity").build();
}
