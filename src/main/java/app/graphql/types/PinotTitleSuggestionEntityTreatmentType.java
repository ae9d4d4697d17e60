/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * PinotTitleSuggestionEntityTreatment, which is built without any declared interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotTitleSuggestionEntityTreatmentType {
    public static final PinotTitleSuggestionEntityTreatmentCompanion Companion = new PinotTitleSuggestionEntityTreatmentCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("PinotTitleSuggestionEntityTreatment").build();
}
