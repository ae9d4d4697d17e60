/*
 * Describes GraphQL union NGPAchievement_MarkAsReadOutcome with three possible members, in order:
 * the mark-as-read success type, the unknown-achievement error and the locked error.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NgpAchievementMarkAsReadOutcomeType {
    public static final NgpAchievementMarkAsReadOutcomeTypeCompanion Companion = new NgpAchievementMarkAsReadOutcomeTypeCompanion(null);
    public static final UnionType type = new UnionType("NGPAchievement_MarkAsReadOutcome", NGPAchievementMarkAsReadSuccessType.Companion.getSchemaType(), NGPAchievement_UnknownAchievementError.Companion.getSchemaType(), NGPAchievementLockedErrorType.Companion.getSchemaType());
}
