/*
 * Holds the Apollo object descriptor named NGPPlayerPrivacy_UpdatePrivacySettingError, built once
 * at class load; it declares no interfaces, ErrorOutcome included.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerPrivacyUpdatePrivacySettingErrorType {
    public static final NGPPlayerPrivacyUpdatePrivacySettingErrorTypeCompanion Companion = new NGPPlayerPrivacyUpdatePrivacySettingErrorTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build();
    }
}
