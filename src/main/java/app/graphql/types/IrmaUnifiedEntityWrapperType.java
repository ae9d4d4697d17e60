/*
 * Holds the Apollo schema descriptor for the GraphQL interface IrmaUnifiedEntityWrapper, which the
 * Irma treatment object types list among their interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class IrmaUnifiedEntityWrapperType {
    public static final IrmaUnifiedEntityWrapperCompanion Companion = new IrmaUnifiedEntityWrapperCompanion(null);
    public static final InterfaceType schemaType = new InterfaceType.Builder("IrmaUnifiedEntityWrapper").build();
}
