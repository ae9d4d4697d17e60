/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * NGPProgress_SlotLimitExceededError.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class NGPProgressSlotLimitExceededErrorType {
    public static final UrlTypeProvider Companion = new UrlTypeProvider(null);
    /**
     * Like NGPPlayerNotFoundError, it declares the interface from ErrorOutcomeType as its only
     * interface.
     */
    public static final ObjectType schemaType = new ObjectType.Builder("NGPProgress_SlotLimitExceededError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getType())).build();
}
