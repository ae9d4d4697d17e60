/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPSdkConfig, with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSdkConfigType {
    public static final UuidTypeProvider Companion = new UuidTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPSdkConfig").build();
}
