/*
 * Describes GraphQL object type UPIHandleValidationError with two interfaces in order,
 * ErrorOutcomeType's and UPIHandleErrorType's; the handle-unavailable error declares only the
 * first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class UpiHandleValidationErrorType {
    public static final UpiHandleValidationErrorTypeCompanion Companion = new UpiHandleValidationErrorTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("UPIHandleValidationError").interfaces(CollectionsKt.listOf(new InterfaceType[]{ErrorOutcomeType.Companion.getSchemaType(), UPIHandleErrorType.Companion.getSchemaType()})).build();
}
