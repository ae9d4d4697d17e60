/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * NGPPlayerPrivacy_SelfPlayerBlockError, which is built without any declared interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacySelfPlayerBlockErrorType {
    public static final NGPPlayerPrivacySelfPlayerBlockErrorCompanion Companion = new NGPPlayerPrivacySelfPlayerBlockErrorCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPPlayerPrivacy_SelfPlayerBlockError").build();
}
