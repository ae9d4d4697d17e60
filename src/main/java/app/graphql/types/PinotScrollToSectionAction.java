/*
 * Describes the PinotScrollToSectionAction object type with one interface from
 * PinotBaseActionType.Companion. Its companion is an AbsentValueProviderPinotScrollToSectionAction
 * instance made with null.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PinotScrollToSectionAction {
    public static final AbsentValueProviderPinotScrollToSectionAction Companion = new AbsentValueProviderPinotScrollToSectionAction(null);
    public static final ObjectType type = new ObjectType.Builder("PinotScrollToSectionAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getType())).build();
}
