/*
 * Holds the Apollo descriptor for the GraphQL union UPISetHandleOutcome.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class UPISetHandleOutcomeType {
    public static final ObjectTypeProvider Companion = new ObjectTypeProvider(null);
    /**
     * Its four members come from UpiSetHandleSuccessType, UPIHandleModerationError,
     * UPIHandleUnavailableError and UpiHandleValidationErrorType.
     */
    public static final UnionType schemaType = new UnionType("UPISetHandleOutcome", UpiSetHandleSuccessType.Companion.getType(), UPIHandleModerationError.Companion.getType(), UPIHandleUnavailableError.Companion.getType(), UpiHandleValidationErrorType.Companion.getType());
}
