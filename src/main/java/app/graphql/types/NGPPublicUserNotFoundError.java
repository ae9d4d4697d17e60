/*
 * Describes the NGPPublicUserNotFoundError object type as implementing one interface, the
 * descriptor from ErrorOutcomeType.Companion, which the UPIHandle error types also implement.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class NGPPublicUserNotFoundError {
    public static final NGPPublicUserNotFoundErrorProvider Companion = new NGPPublicUserNotFoundErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPPublicUserNotFoundError").interfaces(CollectionsKt.listOf(ErrorOutcomeType.Companion.getType())).build();
}
