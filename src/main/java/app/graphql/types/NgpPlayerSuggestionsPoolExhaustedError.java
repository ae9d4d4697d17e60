/*
 * Holds the static Apollo descriptor for the GraphQL object type
 * "NGPPlayer_HandleSuggestionsPoolExhaustedError"; the schema string, which differs from the class
 * name, is what names it.
 */
package app.graphql.types;

public abstract class NgpPlayerSuggestionsPoolExhaustedError {
    public static final NgpPlayerSuggestionsPoolExhaustedErrorCompanion companion = new NgpPlayerSuggestionsPoolExhaustedErrorCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError").build();
}
