/*
 * Describes GraphQL object type PinotPageUpdateAction, whose interface list holds only
 * PinotBaseActionType's descriptor, wrapped by listOf as a one-element list.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotPageUpdateActionType {
    public static final PinotPageUpdateActionTypeCompanion Companion = new PinotPageUpdateActionTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotPageUpdateAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getSchemaType())).build();
}
