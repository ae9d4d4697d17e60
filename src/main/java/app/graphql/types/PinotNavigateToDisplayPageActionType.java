/*
 * Holds the Apollo schema descriptor for the GraphQL object type PinotNavigateToDisplayPageAction.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToDisplayPageActionType {
    public static final IdTypeProvider Companion = new IdTypeProvider(null);
    /**
     * It declares two interfaces, PinotBaseAction and PinotUnifiedEntityAction, and also appears
     * as a member of the PinotAction union.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("PinotNavigateToDisplayPageAction").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionType.Companion.getType(), PinotUnifiedEntityActionType.Companion.getType()})).build();
}
