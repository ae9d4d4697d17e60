/*
 * Holds the Apollo descriptor for the GraphQL union NGPPlayerPrivacy_UpdatePrivacySettingOutcome.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPlayerPrivacyUpdatePrivacySettingOutcomeType {
    public static final NGPPlayerPrivacyUpdatePrivacySettingOutcomeCompanion Companion = new NGPPlayerPrivacyUpdatePrivacySettingOutcomeCompanion(null);
    /**
     * The two member descriptors come from PlayerPrivacyUpdatePrivacySettingSuccessType and
     * NGPPlayerPrivacyUpdatePrivacySettingErrorType, read through their companions.
     */
    public static final UnionType schemaType = new UnionType("NGPPlayerPrivacy_UpdatePrivacySettingOutcome", PlayerPrivacyUpdatePrivacySettingSuccessType.Companion.getType(), NGPPlayerPrivacyUpdatePrivacySettingErrorType.Companion.getType());
}
