/*
 * Exposes a static Apollo schema descriptor for the GraphQL object type
 * "AcquisitionRecaptchaConfiguration", built with no declared interfaces, alongside a companion
 * instance.
 */
package app.graphql.types;

public abstract class AcquisitionRecaptchaConfiguration {
    public static final AcquisitionRecaptchaConfigurationCompanion companion = new AcquisitionRecaptchaConfigurationCompanion(null);
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("AcquisitionRecaptchaConfiguration").build();
}
