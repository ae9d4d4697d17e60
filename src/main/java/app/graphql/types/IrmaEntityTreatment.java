/*
 * Holds the static Apollo descriptor for the GraphQL interface "IrmaEntityTreatment", which the
 * Irma entity treatment object types list among their interfaces.
 */
package app.graphql.types;

public abstract class IrmaEntityTreatment {
    public static final IrmaEntityTreatmentCompanion companion = new IrmaEntityTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.InterfaceType type = new com.apollographql.apollo3.api.InterfaceType.Builder("IrmaEntityTreatment").build();
}
