/*
 * Describes the PinotNavigateToAppStoreAction object type with one interface read from
 * PinotBaseActionType.Companion. The add-to-reminders action adds PinotUnifiedEntityActionType on
 * top of it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToAppStoreAction {
    public static final PinotNavigateToAppStoreActionProvider Companion = new PinotNavigateToAppStoreActionProvider(null);
    public static final ObjectType type = new ObjectType.Builder("PinotNavigateToAppStoreAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getType())).build();
}
