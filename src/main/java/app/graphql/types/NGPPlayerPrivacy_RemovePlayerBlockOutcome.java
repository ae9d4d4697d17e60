/*
 * Describes the NGPPlayerPrivacy_RemovePlayerBlockOutcome union of two members, taken from the
 * NgpPlayerPrivacyRemovePlayerBlockSuccessType and PlayerPrivacyPlayerBlockNotFoundErrorType
 * companions. Its own companion is a ProfileTypeProvider instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPlayerPrivacy_RemovePlayerBlockOutcome {
    public static final ProfileTypeProvider Companion = new ProfileTypeProvider(null);
    public static final UnionType type = new UnionType("NGPPlayerPrivacy_RemovePlayerBlockOutcome", NgpPlayerPrivacyRemovePlayerBlockSuccessType.Companion.getType(), PlayerPrivacyPlayerBlockNotFoundErrorType.Companion.getType());
}
