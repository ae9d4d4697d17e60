/*
 * Holds a companion and the schema descriptor for GraphQL object type
 * NGPPlayerPrivacy_RemovePlayerBlockSuccess, whose builder is given no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacyRemovePlayerBlockSuccessType {
    public static final NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion Companion = new NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess").build();
}
