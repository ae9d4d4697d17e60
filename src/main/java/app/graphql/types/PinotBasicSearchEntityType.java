/*
 * Describes GraphQL object type PinotBasicSearchEntity, declared to implement only the interface
 * from PinotUnifiedEntityContainerType, read from its companion when this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotBasicSearchEntityType {
    public static final PinotBasicSearchEntityTypeCompanion Companion = new PinotBasicSearchEntityTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotBasicSearchEntity").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getSchemaType())).build();
}
