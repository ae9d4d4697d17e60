/*
 * Describes the UPIHandleModerationError object type with two interfaces, taken from the
 * ErrorOutcomeType and UPIHandleErrorType companions. UPIHandleUnavailableError declares the
 * identical pair in the same order, and NGPPublicUserNotFoundError declares only the first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class UPIHandleModerationError {
    public static final UPIHandleModerationErrorProvider Companion = new UPIHandleModerationErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("UPIHandleModerationError").interfaces(CollectionsKt.listOf(new InterfaceType[]{ErrorOutcomeType.Companion.getType(), UPIHandleErrorType.Companion.getType()})).build();
}
