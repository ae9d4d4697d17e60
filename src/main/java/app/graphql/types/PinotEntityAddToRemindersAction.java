/*
 * Describes the PinotEntityAddToRemindersAction object type with two interfaces, taken from the
 * PinotBaseActionType and PinotUnifiedEntityActionType companions. The navigate-to-app-store and
 * scroll-to-section actions declare only the first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotEntityAddToRemindersAction {
    public static final AbsentValueProviderPinotEntityAddToRemindersAction Companion = new AbsentValueProviderPinotEntityAddToRemindersAction(null);
    public static final ObjectType type = new ObjectType.Builder("PinotEntityAddToRemindersAction").interfaces(CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionType.Companion.getType(), PinotUnifiedEntityActionType.Companion.getType()})).build();
}
