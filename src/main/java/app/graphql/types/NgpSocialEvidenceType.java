/*
 * Holds a companion and the schema descriptor for GraphQL object type NGPSocial_Evidence, built
 * without interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpSocialEvidenceType {
    public static final NgpSocialEvidenceTypeCompanion Companion = new NgpSocialEvidenceTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPSocial_Evidence").build();
}
