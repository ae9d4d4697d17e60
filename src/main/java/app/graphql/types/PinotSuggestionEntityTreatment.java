/*
 * Exposes the GraphQL object type "PinotSuggestionEntityTreatment" as a static Apollo descriptor;
 * unlike the other entity treatments here, it declares no interfaces.
 */
package app.graphql.types;

public abstract class PinotSuggestionEntityTreatment {
    public static final PinotSuggestionEntityTreatmentCompanion companion = new PinotSuggestionEntityTreatmentCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotSuggestionEntityTreatment").build();
}
