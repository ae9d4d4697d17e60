/*
 * Describes the NGPSSOLoginOutcome union of two members, read in that order from the
 * NgpSsoLoginSuccessType and NGPSSOLoginFailureType companions.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPSSOLoginOutcome {
    public static final NGPSSOLoginOutcomeProvider Companion = new NGPSSOLoginOutcomeProvider(null);
    public static final UnionType type = new UnionType("NGPSSOLoginOutcome", NgpSsoLoginSuccessType.Companion.getType(), NGPSSOLoginFailureType.Companion.getType());
}
