/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPAccess, declared as
 * implementing the Node interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class NGPAccessType {
    public static final UploadTypeProvider Companion = new UploadTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPAccess").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
