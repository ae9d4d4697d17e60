/*
 * Holds a companion and the schema descriptor for GraphQL object type ContentAdvisory, which
 * implements the single interface supplied by Advisory's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class ContentAdvisoryType {
    public static final ContentAdvisoryTypeCompanion Companion = new ContentAdvisoryTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("ContentAdvisory").interfaces(CollectionsKt.listOf(Advisory.companion.getSchemaType())).build();
}
