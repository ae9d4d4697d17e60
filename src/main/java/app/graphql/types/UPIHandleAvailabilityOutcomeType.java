/*
 * Holds the Apollo descriptor for the GraphQL union UPIHandleAvailabilityOutcome.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class UPIHandleAvailabilityOutcomeType {
    public static final LongTypeProvider Companion = new LongTypeProvider(null);
    /**
     * Its three members come from UpiHandleAvailableType, UpiHandleUnavailableType and
     * UPIHandleUnavailableError.
     */
    public static final UnionType schemaType = new UnionType("UPIHandleAvailabilityOutcome", UpiHandleAvailableType.Companion.getType(), UpiHandleUnavailableType.Companion.getType(), UPIHandleUnavailableError.Companion.getType());
}
