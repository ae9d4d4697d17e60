/*
 * Describes the UPIHandleUnavailableError object type as implementing two interfaces, whose
 * descriptors are read from ErrorOutcomeType.Companion and UPIHandleErrorType.Companion when this
 * class is first initialized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class UPIHandleUnavailableError {
    public static final UPIHandleUnavailableErrorProvider Companion = new UPIHandleUnavailableErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("UPIHandleUnavailableError").interfaces(CollectionsKt.listOf(new InterfaceType[]{ErrorOutcomeType.Companion.getType(), UPIHandleErrorType.Companion.getType()})).build();
}
