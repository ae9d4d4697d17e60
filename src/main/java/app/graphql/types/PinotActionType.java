/*
 * Holds the Apollo descriptor for the GraphQL union PinotAction, which gathers the navigation,
 * playback, list, game and page actions into one type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class PinotActionType {
    public static final DecimalTypeProvider Companion = new DecimalTypeProvider(null);
    /**
     * The seventeen member descriptors are read from their companions when this class initializes.
     * Only the types listed here are members of this union descriptor, so an action type left off
     * this list is not reported as a PinotAction member.
     */
    public static final UnionType schemaType = new UnionType("PinotAction", PinotPrePostPlayExitPlayerAction.Companion.getType(), PinotEntityPlaybackActionType.Companion.getType(), PinotEntityAddToListAction.companion.getType(), PinotPageRefreshActionType.Companion.getType(), PinotPageUpdateActionType.Companion.getType(), PinotNavigateToMyListTabAction.companion.getType(), PinotNavigateToAppStoreAction.Companion.getType(), PinotNavigateToMainAppActionType.Companion.getType(), PinotNavigateToDisplayPageActionType.Companion.getType(), PinotNavigateToEpisodesPageActionType.Companion.getType(), PinotNavigateToDeepLinkInsideAppActionType.Companion.getType(), PinotStartGameActionType.Companion.getType(), PinotResumeGameAction.companion.getType(), PinotGetMobileAppActionType.Companion.getType(), PinotNavigateToAchievementsAction.companion.getType(), PinotEntityAddToRemindersAction.Companion.getType(), PinotScrollToSectionAction.Companion.getType());
}
