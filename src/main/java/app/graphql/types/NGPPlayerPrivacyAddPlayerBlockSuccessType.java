/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * NGPPlayerPrivacy_AddPlayerBlockSuccess, which is built without any declared interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyAddPlayerBlockSuccessType {
    public static final NGPPlayerPrivacyAddPlayerBlockSuccessCompanion Companion = new NGPPlayerPrivacyAddPlayerBlockSuccessCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess").build();
}
