/*
 * Describes GraphQL interface PinotUnifiedEntityAction, with no parent interfaces; Companion is a
 * new AbsentValueProviderPinotUnifiedEntityAction.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotUnifiedEntityActionType {
    public static final AbsentValueProviderPinotUnifiedEntityAction Companion = new AbsentValueProviderPinotUnifiedEntityAction(null);
    public static final InterfaceType type = new InterfaceType.Builder("PinotUnifiedEntityAction").build();
}
