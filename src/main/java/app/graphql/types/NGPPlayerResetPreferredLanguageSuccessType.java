/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * NGPPlayer_ResetPreferredLanguageSuccess, which is built without any declared interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerResetPreferredLanguageSuccessType {
    public static final NGPPlayerResetPreferredLanguageSuccessCompanion Companion = new NGPPlayerResetPreferredLanguageSuccessCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess").build();
}
