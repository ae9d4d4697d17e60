/*
 * Describes GraphQL union NGPPlayerPrivacy_AddPlayerBlockOutcome with four members: a success type
 * and three errors, for blocking oneself, for a duplicate block and for a player to block that
 * cannot be found.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NgpPlayerPrivacyAddPlayerBlockOutcomeType {
    public static final NgpPlayerPrivacyAddPlayerBlockOutcomeTypeCompanion Companion = new NgpPlayerPrivacyAddPlayerBlockOutcomeTypeCompanion(null);
    public static final UnionType type = new UnionType("NGPPlayerPrivacy_AddPlayerBlockOutcome", NGPPlayerPrivacyAddPlayerBlockSuccessType.Companion.getSchemaType(), NGPPlayerPrivacySelfPlayerBlockErrorType.Companion.getSchemaType(), PlayerPrivacyDuplicatePlayerBlockErrorType.Companion.getSchemaType(), NgpPlayerPrivacyPlayerToBeBlockedNotFoundError.companion.getSchemaType());
}
