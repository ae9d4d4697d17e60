/*
 * Describes GraphQL object type PinotPageRefreshAction, whose one declared interface is
 * PinotBaseActionType's, fetched through that type's companion at class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotPageRefreshActionType {
    public static final PinotPageRefreshActionTypeCompanion Companion = new PinotPageRefreshActionTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotPageRefreshAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getSchemaType())).build();
}
