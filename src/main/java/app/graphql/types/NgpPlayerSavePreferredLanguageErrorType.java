/*
 * Holds a companion and the schema descriptor for GraphQL object type
 * NGPPlayer_SavePreferredLanguageError, declared without the ErrorOutcomeType interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerSavePreferredLanguageErrorType {
    public static final NgpPlayerSavePreferredLanguageErrorTypeCompanion Companion = new NgpPlayerSavePreferredLanguageErrorTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPPlayer_SavePreferredLanguageError").build();
}
