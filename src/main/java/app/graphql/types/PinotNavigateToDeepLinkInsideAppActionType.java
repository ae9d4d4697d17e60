/*
 * Describes GraphQL object type PinotNavigateToDeepLinkInsideAppAction as implementing the single
 * interface from PinotBaseActionType, like the page refresh and page update actions.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToDeepLinkInsideAppActionType {
    public static final PinotNavigateToDeepLinkInsideAppActionTypeCompanion Companion = new PinotNavigateToDeepLinkInsideAppActionTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("PinotNavigateToDeepLinkInsideAppAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getSchemaType())).build();
}
