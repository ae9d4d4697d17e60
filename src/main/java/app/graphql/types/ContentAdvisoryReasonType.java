/*
 * Holds the Apollo schema descriptor for the GraphQL object type ContentAdvisoryReason, which
 * declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ContentAdvisoryReasonType {
    public static final TimeTypeProvider Companion = new TimeTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("ContentAdvisoryReason").build();
}
