/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotGetMobileAppAction.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotGetMobileAppActionType {
    public static final DateTypeProvider Companion = new DateTypeProvider(null);
    /**
     * It implements PinotBaseAction and is also listed as a member of the PinotAction union.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotGetMobileAppAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getType())).build();
}
