/*
 * Pairs schema types with small holder classes whose accessors return the Apollo descriptor kept
 * in a field of another type, as AccountCompanion returns AccountType.schemaType. Every holder is
 * built from one marker argument that it neither stores nor reads, so no instance carries state
 * and each accessor reads its target field afresh on every call. Accessor names vary between
 * getType, getSchemaType and type, and some holders declare two or three that read one field, so a
 * caller must use a name the given class declares. Holders with an empty body share StringType's
 * constructor shape but expose no descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

/**
 * getSchemaType returns AccessDeniedErrorType.type typed as ObjectType; because the marker plays
 * no part, AccessDeniedErrorTypeCompanion(null) and AccessDeniedErrorTypeCompanion("x") give the
 * same result at a given moment.
 */
class AccessDeniedErrorTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = AccessDeniedErrorType.type }
/**
 * The accessor is named getType while the field it reads on AccountType is schemaType; renaming
 * either side needs the other changed in step, or this line stops compiling.
 */
class AccountCompanion(marker: Any?) { fun getType(): ObjectType = AccountType.schemaType }
class AchievementLockedTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = AchievementLockedType.type }
/**
 * This holder returns a UnionType, not an ObjectType, so AchievementUnlockOutcomeType.type must be
 * declared with a union descriptor type for this line to compile, and callers typed against
 * ObjectType cannot take its result.
 */
class AchievementUnlockOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = AchievementUnlockOutcomeType.type }
/**
 * Returns AcquisitionLoginConfigurationType.type as an ObjectType through getType, the same
 * accessor name the two acquisition holders that follow declare.
 */
class AcquisitionLoginConfigurationTypeCompanion(marker: Any?) { fun getType(): ObjectType = AcquisitionLoginConfigurationType.type }
/**
 * The target here is AcquisitionRecaptchaConfiguration with no Type suffix, while the line above
 * reads AcquisitionLoginConfigurationType; only the body shows which object a holder reads, not
 * its class name.
 */
class AcquisitionRecaptchaConfigurationCompanion(marker: Any?) { fun getType(): ObjectType = AcquisitionRecaptchaConfiguration.type }
class AcquisitionTextInputConfigurationTypeCompanion(marker: Any?) { fun getType(): ObjectType = AcquisitionTextInputConfigurationType.type }
/**
 * Advisory.type is handed out as an InterfaceType through getSchemaType, the only accessor this
 * holder declares, so a call to getType on it does not compile.
 */
class AdvisoryCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = Advisory.type }
/**
 * An empty body: the constructor accepts the marker, null included, and the resulting object has
 * only the members every Kotlin object has, so no schema descriptor can be read from it.
 */
class AlertDialogActionCompanion(marker: Any?)
class AlertDialogTypeCompanion(marker: Any?)
/**
 * AndroidGameInstallationProvider has only its constructor, unlike GameProvider, which shares the
 * Provider suffix and returns Game.type.
 */
class AndroidGameInstallationProvider(marker: Any?)
/**
 * type returns BooleanType.type as a CustomScalarType, the same kind StringType.getType returns
 * for String.type, so scalar holders and object-type holders differ in what a caller receives.
 */
class BooleanTypeCompanion(marker: Any?) { fun type(): CustomScalarType = BooleanType.type }
/**
 * getType reads ConsumerCountryType.schemaType; as with AccountCompanion, the holder's name lacks
 * Type while the target carries it, and the field is schemaType rather than type.
 */
class ConsumerCountryCompanion(marker: Any?) { fun getType(): ObjectType = ConsumerCountryType.schemaType }
class ContentAdvisoryTypeCompanion(marker: Any?)
class ContextualSynopsisTypeCompanion(marker: Any?)
/**
 * getSchemaType reads CreateGamingWebSocketAccessTokenSuccessType.type, while the related failure
 * and outcome holders further down read NGPCreateGamingWebSocketAccessTokenFailure.type and
 * NgpCreateGamingWebSocketAccessTokenOutcomeType.type, so the three target names do not share a
 * prefix.
 */
class CreateGamingWebSocketAccessTokenSuccessTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = CreateGamingWebSocketAccessTokenSuccessType.type }
class CrexPinotConversationalCardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = CrexPinotConversationalCardEntityTreatmentType.type }
/**
 * getType and type both read DateTime.type, so for any state of that field
 * DateTimeProvider(null).getType() and DateTimeProvider(null).type() return the same
 * CustomScalarType.
 */
class DateTimeProvider(marker: Any?) { fun getType(): CustomScalarType = DateTime.type; fun type(): CustomScalarType = DateTime.type }
/**
 * DirectDownloadCompanion declares type only and returns DirectDownload.type as an ObjectType.
 */
class DirectDownloadCompanion(marker: Any?) { fun type(): ObjectType = DirectDownload.type }
/**
 * All three accessors return ErrorOutcomeType.TYPE in upper case; Kotlin names are case-sensitive,
 * so this line must follow the target's exact spelling, which differs from the lower-case type
 * read on Advisory, for example.
 */
class ErrorOutcomeTypeCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = ErrorOutcomeType.TYPE; fun getType(): InterfaceType = ErrorOutcomeType.TYPE; fun type(): InterfaceType = ErrorOutcomeType.TYPE }
/**
 * type returns FeatureConfigurationUnavailable.type; getType is not declared on this holder.
 */
class FeatureConfigurationUnavailableProvider(marker: Any?) { fun type(): ObjectType = FeatureConfigurationUnavailable.type }
/**
 * FeatureUnavailableType is read through TYPE while FeatureConfigurationUnavailable on the line
 * above is read through type; each line follows its own target's field name.
 */
class FeatureUnavailableTypeCompanion(marker: Any?) { fun getType(): ObjectType = FeatureUnavailableType.TYPE }
/**
 * No accessor is declared, unlike IntTypeCompanion and BooleanTypeCompanion, which return scalar
 * descriptors, so this holder gives callers no CustomScalarType.
 */
class FloatScalarCompanion(marker: Any?)
class FriendshipAcceptInvitationOutcomeTypeCompanion(marker: Any?)
/**
 * Returns FriendshipDuplicateInvitationErrorType.type through getType, while the two friendship
 * holders that follow use getSchemaType, so the accessor name changes from line to line.
 */
class FriendshipDuplicateInvitationErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = FriendshipDuplicateInvitationErrorType.type }
/**
 * getSchemaType returns FriendshipRejectInvitationErrorType.type; the next line does the same for
 * the remove-friend success type.
 */
class FriendshipRejectInvitationErrorTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = FriendshipRejectInvitationErrorType.type }
class FriendshipRemoveFriendSuccessTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = FriendshipRemoveFriendSuccessType.type }
class GameDeveloperCompanion(marker: Any?)
class GamePlayFeaturesTypeCompanion(marker: Any?)
/**
 * GameProvider reads Game.type, a target without a Type suffix, and declares only getType.
 */
class GameProvider(marker: Any?) { fun getType(): ObjectType = Game.type }
/**
 * Both accessors return ID.type as a CustomScalarType; the holder's own name shares no part with
 * ID, so searching by the target's name is the way to find this line.
 */
class SlotClientIdType(marker: Any?) { fun getType(): CustomScalarType = ID.type; fun type(): CustomScalarType = ID.type }
/**
 * ImageTypeCompanion returns ImageType.type through getType as an ObjectType.
 */
class ImageTypeCompanion(marker: Any?) { fun getType(): ObjectType = ImageType.type }
/**
 * IntType.TYPE backs both getType and type; like BooleanTypeCompanion and DateTimeProvider, this
 * holder hands out a CustomScalarType rather than an object, interface or union descriptor.
 */
class IntTypeCompanion(marker: Any?) { fun getType(): CustomScalarType = IntType.TYPE; fun type(): CustomScalarType = IntType.TYPE }
class IrmaAndroidPreQuerySearchEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = IrmaAndroidPreQuerySearchEntityTreatment.type }
/**
 * IrmaAppIconEntityTreatmentType is read through TYPE, the upper-case spelling, whereas
 * IrmaAndroidPreQuerySearchEntityTreatment above is read through type.
 */
class IrmaAppIconEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaAppIconEntityTreatmentType.TYPE }
class IrmaAwardsBillboardEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = IrmaAwardsBillboardEntityTreatment.type }
class IrmaBannerWithTrailerEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaBannerWithTrailerEntityTreatmentType.type }
class IrmaBoxShotEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaBoxShotEntityTreatmentType.type }
/**
 * TYPE in upper case is read on IrmaBoxShotWithRankEntityTreatmentType, though the boxshot holder
 * just above reads type.
 */
class IrmaBoxShotWithRankEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaBoxShotWithRankEntityTreatmentType.TYPE }
class IrmaBoxshotWithReminderEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = IrmaBoxshotWithReminderEntityTreatment.type }
/**
 * The holder's name drops Type, but the target is IrmaContinueWatchingEntityTreatmentType and the
 * field read is schemaType.
 */
class IrmaContinueWatchingEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = IrmaContinueWatchingEntityTreatmentType.schemaType }
class IrmaCreatorHomeSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = IrmaCreatorHomeSectionTreatmentType.type }
/**
 * IrmaEntityTreatment.type is an InterfaceType reachable under getSchemaType, getType and type,
 * while IrmaBoxShotEntityTreatmentTypeCompanion, for one, returns an ObjectType through getType
 * alone.
 */
class IrmaEntityTreatmentCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = IrmaEntityTreatment.type; fun getType(): InterfaceType = IrmaEntityTreatment.type; fun type(): InterfaceType = IrmaEntityTreatment.type }
class IrmaEpisodicBillboardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaEpisodicBillboardEntityTreatmentType.type }
class IrmaHorizontalArtworkWithPlaybackEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = IrmaHorizontalArtworkWithPlaybackEntityTreatment.type }
/**
 * IrmaLegacyProvider gives IrmaLegacy.type as an InterfaceType under the same three names as
 * IrmaEntityTreatmentCompanion.
 */
class IrmaLegacyProvider(marker: Any?) { fun getSchemaType(): InterfaceType = IrmaLegacy.type; fun getType(): InterfaceType = IrmaLegacy.type; fun type(): InterfaceType = IrmaLegacy.type }
/**
 * IrmaRankedBoxshotEntityTreatmentType is read through TYPE, as IrmaTallPanelEntityTreatmentType
 * is further down.
 */
class IrmaRankedBoxshotEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaRankedBoxshotEntityTreatmentType.TYPE }
class IrmaStandardBillboardEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = IrmaStandardBillboardEntityTreatment.type }
class IrmaStandardBoxshotEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaStandardBoxshotEntityTreatmentType.type }
class IrmaSuggestionEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaSuggestionEntityTreatmentType.type }
class IrmaTallPanelEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaTallPanelEntityTreatmentType.TYPE }
/**
 * IrmaTitleCardWithCharacterEntityTreatmentType.schemaType is read here, while the Pinot holder of
 * similar name further down reads PinotTitleCardWithCharacterEntityTreatmentType.type, a distinct
 * target.
 */
class IrmaTitleCardWithCharacterEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = IrmaTitleCardWithCharacterEntityTreatmentType.schemaType }
class IrmaTrailerWithAppIconEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = IrmaTrailerWithAppIconEntityTreatmentType.type }
/**
 * All three accessors read IrmaUnifiedEntityWrapperType.schemaType and return it as an
 * InterfaceType; compare UnifiedEntityProvider near the end, which reads UnifiedEntity.type
 * through getType only.
 */
class IrmaUnifiedEntityWrapperCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = IrmaUnifiedEntityWrapperType.schemaType; fun getType(): InterfaceType = IrmaUnifiedEntityWrapperType.schemaType; fun type(): InterfaceType = IrmaUnifiedEntityWrapperType.schemaType }
class LeaderboardEntryNotFoundErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = LeaderboardEntryNotFoundErrorType.type }
/**
 * type is the only accessor here, so this holder cannot stand where getType is called, unlike
 * LeaderboardEntryNotFoundErrorTypeCompanion above.
 */
class LeaderboardNonRecurringErrorTypeCompanion(marker: Any?) { fun type(): ObjectType = LeaderboardNonRecurringErrorType.type }
/**
 * getType returns LeaderboardOutcomeType.type typed as a UnionType.
 */
class LeaderboardOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = LeaderboardOutcomeType.type }
/**
 * LocalizedString.type is an InterfaceType reached through getType or type;
 * LocalizedStringTypeCompanion on the next line declares neither, so the two holders are not
 * interchangeable.
 */
class LocalizedStringCompanion(marker: Any?) { fun getType(): InterfaceType = LocalizedString.type; fun type(): InterfaceType = LocalizedString.type }
class LocalizedStringTypeCompanion(marker: Any?)
/**
 * LoginOutcomeType.schemaType is returned as a UnionType, while LoginSuccessTypeCompanion below
 * returns LoginSuccessType.type as an ObjectType; a caller must hold each result in the matching
 * Apollo type.
 */
class LoginOutcomeCompanion(marker: Any?) { fun getType(): UnionType = LoginOutcomeType.schemaType }
class LoginSuccessTypeCompanion(marker: Any?) { fun getType(): ObjectType = LoginSuccessType.type }
/**
 * LogoutOutcomeType.type is a UnionType read through getType, whereas the nearby logout holders
 * NGPLogoutFailureCompanion and NgpLogoutSuccessCompanion return ObjectType through type instead.
 */
class LogoutOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = LogoutOutcomeType.type }
class LongScalarCompanion(marker: Any?)
/**
 * MutationTypeCompanion declares no accessor, and QueryCompanion near the end is likewise empty,
 * so neither holder yields a schema descriptor.
 */
class MutationTypeCompanion(marker: Any?)
/**
 * NGPAccessTokenProvider returns NGPAccessToken.type through getType.
 */
class NGPAccessTokenProvider(marker: Any?) { fun getType(): ObjectType = NGPAccessToken.type }
/**
 * getSchemaType returns NGPAchievementLockedErrorType.schemaType;
 * NGPAchievementMarkAsReadSuccessCompanion and NGPAchievementUnlockedCompanion use the same
 * accessor and field names, while the unlock-success holder between them uses type and TYPE.
 */
class NGPAchievementLockedErrorCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NGPAchievementLockedErrorType.schemaType }
class NGPAchievementMarkAsReadSuccessCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NGPAchievementMarkAsReadSuccessType.schemaType }
/**
 * Only type is declared, reading NGPAchievementUnlockSuccessType.TYPE, so code written against
 * getType does not compile with this holder.
 */
class NGPAchievementUnlockSuccessTypeCompanion(marker: Any?) { fun type(): ObjectType = NGPAchievementUnlockSuccessType.TYPE }
class NGPAchievementUnlockedCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NGPAchievementUnlockedType.schemaType }
/**
 * getSchemaType and type both return NGPAchievement_UnknownAchievementError.type; the underscore
 * is part of the target's identifier and must be kept as it stands.
 */
class NGPAchievement_UnknownAchievementErrorProvider(marker: Any?) { fun getSchemaType(): ObjectType = NGPAchievement_UnknownAchievementError.type; fun type(): ObjectType = NGPAchievement_UnknownAchievementError.type }
class NGPAppQoeTrackingConfigTypeCompanion(marker: Any?)
/**
 * getType returns NGPAuthenticatedUser.type as an ObjectType.
 */
class NGPAuthenticatedUserProvider(marker: Any?) { fun getType(): ObjectType = NGPAuthenticatedUser.type }
class NGPCreateGamingWebSocketAccessTokenFailureProvider(marker: Any?) { fun getSchemaType(): ObjectType = NGPCreateGamingWebSocketAccessTokenFailure.type }
/**
 * NGPCurrentPlayerProvider reads NGPCurrentPlayer.type, a target distinct from NGPPlayer.type,
 * which NGPPlayerProvider reads.
 */
class NGPCurrentPlayerProvider(marker: Any?) { fun getType(): ObjectType = NGPCurrentPlayer.type }
/**
 * The field read is TYPE on NGPFriendshipFriendshipNotFoundErrorType, through getSchemaType; the
 * next two holders read schemaType and type, so all three field spellings appear side by side
 * here.
 */
class NGPFriendshipFriendshipNotFoundErrorTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NGPFriendshipFriendshipNotFoundErrorType.TYPE }
class NGPFriendshipRejectInvitationSuccessCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NGPFriendshipRejectInvitationSuccessType.schemaType }
class NGPFriendship_AcceptInvitationErrorProvider(marker: Any?) { fun type(): ObjectType = NGPFriendship_AcceptInvitationError.type }
class NGPFriendship_FriendshipAlreadyExistsErrorProvider(marker: Any?) { fun getType(): ObjectType = NGPFriendship_FriendshipAlreadyExistsError.type }
class NGPFriendship_InvitedPlayerBlockedErrorProvider(marker: Any?) { fun getType(): ObjectType = NGPFriendship_InvitedPlayerBlockedError.type }
class NGPLeaderboardEntryOutcomeCompanion(marker: Any?)
/**
 * type, not getType, returns NGPLeaderboardNotFoundErrorType.schemaType, so the accessor name and
 * the field name differ on this line.
 */
class NGPLeaderboardNotFoundErrorCompanion(marker: Any?) { fun type(): ObjectType = NGPLeaderboardNotFoundErrorType.schemaType }
class NGPLeaderboardProvider(marker: Any?) { fun type(): ObjectType = NGPLeaderboard.type }
/**
 * getType returns NGPLeaderboard_EntriesOutcome.type as a UnionType, between the ObjectType
 * holders for the leaderboard and its version error.
 */
class NGPLeaderboard_EntriesOutcomeProvider(marker: Any?) { fun getType(): UnionType = NGPLeaderboard_EntriesOutcome.type }
class NGPLeaderboard_VersionNotFoundErrorProvider(marker: Any?) { fun type(): ObjectType = NGPLeaderboard_VersionNotFoundError.type }
/**
 * getType returns NGPLimitsExceededError.type; NgpLimitsTypeCompanion further down reads
 * NgpLimitsType.type, a separate target.
 */
class NGPLimitsExceededErrorProvider(marker: Any?) { fun getType(): ObjectType = NGPLimitsExceededError.type }
/**
 * type returns NGPLogoutFailureType.schemaType as an ObjectType.
 */
class NGPLogoutFailureCompanion(marker: Any?) { fun type(): ObjectType = NGPLogoutFailureType.schemaType }
class NGPPlatformGameTypeCompanion(marker: Any?)
/**
 * NGPPlayerLookupErrorType.TYPE and, on the next line, NGPPlayerNotFoundErrorType.schemaType are
 * both reached through type, each with its own field spelling.
 */
class NGPPlayerLookupErrorTypeCompanion(marker: Any?) { fun type(): ObjectType = NGPPlayerLookupErrorType.TYPE }
class NGPPlayerNotFoundErrorCompanion(marker: Any?) { fun type(): ObjectType = NGPPlayerNotFoundErrorType.schemaType }
class NGPPlayerPrivacyAddPlayerBlockSuccessCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NGPPlayerPrivacyAddPlayerBlockSuccessType.schemaType }
class NGPPlayerPrivacySelfPlayerBlockErrorCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NGPPlayerPrivacySelfPlayerBlockErrorType.schemaType }
class NGPPlayerPrivacyUpdatePrivacySettingErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = NGPPlayerPrivacyUpdatePrivacySettingErrorType.TYPE }
/**
 * NGPPlayerPrivacyUpdatePrivacySettingOutcomeType.schemaType is a UnionType, while the error
 * holder on the line above returns an ObjectType, so two accessors of the same name, getType,
 * return different Apollo kinds.
 */
class NGPPlayerPrivacyUpdatePrivacySettingOutcomeCompanion(marker: Any?) { fun getType(): UnionType = NGPPlayerPrivacyUpdatePrivacySettingOutcomeType.schemaType }
/**
 * NGPPlayerProvider returns NGPPlayer.type through both getType and type, so
 * NGPPlayerProvider(null).type() and NGPPlayerProvider(0).getType() yield the same ObjectType at a
 * given moment.
 */
class NGPPlayerProvider(marker: Any?) { fun getType(): ObjectType = NGPPlayer.type; fun type(): ObjectType = NGPPlayer.type }
class NGPPlayerResetPreferredLanguageOutcomeTypeCompanion(marker: Any?)
class NGPPlayerResetPreferredLanguageSuccessCompanion(marker: Any?) { fun getType(): ObjectType = NGPPlayerResetPreferredLanguageSuccessType.schemaType }
/**
 * getType here gives a UnionType, NGPPlayerSuggestHandleOutcomeType.schemaType, while
 * NgpPlayerSuggestedHandleCompanion further down gives an ObjectType.
 */
class NGPPlayerSuggestHandleOutcomeCompanion(marker: Any?) { fun getType(): UnionType = NGPPlayerSuggestHandleOutcomeType.schemaType }
class NGPPlayer_ProfileIconOutcomeProvider(marker: Any?)
class NGPPresenceAppTypeCompanion(marker: Any?)
class NGPProgressSaveSlotOutcomeTypeCompanion(marker: Any?)
class NGPProgressSnapshotCompanion(marker: Any?) { fun getType(): ObjectType = NGPProgressSnapshotType.schemaType }
/**
 * NGPProgress_FetchSlotOutcome.type is a UnionType; the save-slot success and slot holders on the
 * next two lines return ObjectType through getType.
 */
class NGPProgress_FetchSlotOutcomeProvider(marker: Any?) { fun getType(): UnionType = NGPProgress_FetchSlotOutcome.type }
class NGPProgress_SaveSlotSuccessProvider(marker: Any?) { fun getType(): ObjectType = NGPProgress_SaveSlotSuccess.type }
class NGPProgress_SlotProvider(marker: Any?) { fun getType(): ObjectType = NGPProgress_Slot.type }
class NGPPublicUserLookupErrorTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NGPPublicUserLookupErrorType.TYPE }
class NGPPublicUserNotFoundErrorProvider(marker: Any?) { fun getSchemaType(): ObjectType = NGPPublicUserNotFoundError.type }
/**
 * NGPSSOLoginFailureType.schemaType is an ObjectType, and the holder on the next line returns
 * NGPSSOLoginOutcome.type as a UnionType, both through getType.
 */
class NGPSSOLoginFailureCompanion(marker: Any?) { fun getType(): ObjectType = NGPSSOLoginFailureType.schemaType }
class NGPSSOLoginOutcomeProvider(marker: Any?) { fun getType(): UnionType = NGPSSOLoginOutcome.type }
/**
 * getType returns NGPSignupRequired.type as an ObjectType.
 */
class NGPSignupRequiredProvider(marker: Any?) { fun getType(): ObjectType = NGPSignupRequired.type }
class NGPStatSubmitStatValueAsIntSuccessTypeCompanion(marker: Any?) { fun getType(): ObjectType = NGPStatSubmitStatValueAsIntSuccessType.TYPE }
/**
 * Both getType and type read NGPStat_UnknownStatDefinitionError.type.
 */
class NGPStat_UnknownStatDefinitionErrorProvider(marker: Any?) { fun getType(): ObjectType = NGPStat_UnknownStatDefinitionError.type; fun type(): ObjectType = NGPStat_UnknownStatDefinitionError.type }
class NgpAchievementMarkAsReadOutcomeTypeCompanion(marker: Any?)
class NgpAchievementTypeCompanion(marker: Any?)
class NgpAndroidSdkConfigTypeCompanion(marker: Any?)
class NgpCheckAccessOutcomeTypeCompanion(marker: Any?)
/**
 * getType returns NgpCreateGamingWebSocketAccessTokenOutcomeType.type as a UnionType.
 */
class NgpCreateGamingWebSocketAccessTokenOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = NgpCreateGamingWebSocketAccessTokenOutcomeType.type }
class NgpFeatureEntitlementTypeCompanion(marker: Any?)
/**
 * Only type is declared, returning NgpFriendshipAcceptInvitationSuccess.type.
 */
class NgpFriendshipAcceptInvitationSuccessCompanion(marker: Any?) { fun type(): ObjectType = NgpFriendshipAcceptInvitationSuccess.type }
class NgpFriendshipCompanion(marker: Any?)
class NgpFriendshipFriendshipCompanion(marker: Any?)
/**
 * Two names, getSchemaType and type, reach NgpFriendshipInvitationNotFoundError.type; getType is
 * not among them.
 */
class NgpFriendshipInvitationNotFoundErrorCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NgpFriendshipInvitationNotFoundError.type; fun type(): ObjectType = NgpFriendshipInvitationNotFoundError.type }
class NgpFriendshipInvitedPlayerNotFoundErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpFriendshipInvitedPlayerNotFoundErrorType.type }
class NgpFriendshipRecommendationTypeCompanion(marker: Any?)
/**
 * This holder and the next both return a UnionType through getType, each read from a field spelled
 * type.
 */
class NgpFriendshipRejectInvitationOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = NgpFriendshipRejectInvitationOutcomeType.type }
class NgpFriendshipRemoveFriendOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = NgpFriendshipRemoveFriendOutcomeType.type }
/**
 * getType reads NgpFriendshipSendInvitationError.type, while
 * NgpFriendshipSendInvitationOutcomeCompanion on the next line declares no accessor.
 */
class NgpFriendshipSendInvitationErrorCompanion(marker: Any?) { fun getType(): ObjectType = NgpFriendshipSendInvitationError.type }
class NgpFriendshipSendInvitationOutcomeCompanion(marker: Any?)
/**
 * NgpLeaderboardEntriesConnectionType.type and, on the next line, NgpLeaderboardEntryType.type are
 * returned as ObjectType through getType.
 */
class NgpLeaderboardEntriesConnectionTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpLeaderboardEntriesConnectionType.type }
class NgpLeaderboardEntryTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpLeaderboardEntryType.type }
class NgpLeaderboardRecurringStateCompanion(marker: Any?)
class NgpLimitsTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpLimitsType.type }
class NgpLogoutSuccessCompanion(marker: Any?) { fun type(): ObjectType = NgpLogoutSuccess.type }
class NgpPlayerPrivacyAddPlayerBlockOutcomeTypeCompanion(marker: Any?)
class NgpPlayerPrivacyPlayerBlockCompanion(marker: Any?)
/**
 * getSchemaType reads NgpPlayerPrivacyPlayerToBeBlockedNotFoundError.type, while the
 * removal-success holder below uses getType, so the accessor name has to be checked per class.
 */
class NgpPlayerPrivacyPlayerToBeBlockedNotFoundErrorCompanion(marker: Any?) { fun getSchemaType(): ObjectType = NgpPlayerPrivacyPlayerToBeBlockedNotFoundError.type }
class NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpPlayerPrivacyRemovePlayerBlockSuccessType.type }
/**
 * getType returns NgpPlayerProfileIcon.type; ProfileIconTypeCompanion near the end is empty, so
 * the two holders are not interchangeable.
 */
class NgpPlayerProfileIconCompanion(marker: Any?) { fun getType(): ObjectType = NgpPlayerProfileIcon.type }
class NgpPlayerSavePreferredLanguageErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpPlayerSavePreferredLanguageErrorType.type }
class NgpPlayerSuggestedHandleCompanion(marker: Any?) { fun getType(): ObjectType = NgpPlayerSuggestedHandle.type }
class NgpPlayerSuggestionsPoolExhaustedErrorCompanion(marker: Any?) { fun getType(): ObjectType = NgpPlayerSuggestionsPoolExhaustedError.type }
class NgpPresencePlayerPresenceCompanion(marker: Any?)
/**
 * NgpProfileSwitchFailureType.type and, on the next line, NgpProfileSwitchSuccess.type are both
 * reached through type only.
 */
class NgpProfileSwitchFailureTypeCompanion(marker: Any?) { fun type(): ObjectType = NgpProfileSwitchFailureType.type }
class NgpProfileSwitchSuccessCompanion(marker: Any?) { fun type(): ObjectType = NgpProfileSwitchSuccess.type }
/**
 * NgpProfileType.type is reachable through getType and type, whereas the profile switch holders
 * above declare type only.
 */
class NgpProfileTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpProfileType.type; fun type(): ObjectType = NgpProfileType.type }
/**
 * type returns NgpProgressDeleteSlotSuccess.type as an ObjectType.
 */
class NgpProgressDeleteSlotSuccessCompanion(marker: Any?) { fun type(): ObjectType = NgpProgressDeleteSlotSuccess.type }
class NgpProgressSizeLimitExceededErrorCompanion(marker: Any?) { fun getType(): ObjectType = NgpProgressSizeLimitExceededError.type }
/**
 * NgpProgressSlotConflictErrorType.type backs both accessors, as NgpProgressValidationError.type
 * does on the next line.
 */
class NgpProgressSlotConflictErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpProgressSlotConflictErrorType.type; fun type(): ObjectType = NgpProgressSlotConflictErrorType.type }
class NgpProgressValidationErrorCompanion(marker: Any?) { fun getType(): ObjectType = NgpProgressValidationError.type; fun type(): ObjectType = NgpProgressValidationError.type }
class NgpPublicUserOutcomeTypeCompanion(marker: Any?)
/**
 * NgpSocialEvidenceType.type is read through type at each call, unlike SocialEvidenceTypeEnum,
 * whose companion builds a new EnumType on every call to its type function.
 */
class NgpSocialEvidenceTypeCompanion(marker: Any?) { fun type(): ObjectType = NgpSocialEvidenceType.type }
class NgpSsoLoginSuccessTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpSsoLoginSuccessType.type }
/**
 * type returns NgpStatStatValueSuccess.type; StatValueOutcomeTypeCompanion near the end returns
 * StatValueOutcomeType.type as a UnionType.
 */
class NgpStatStatValueSuccessCompanion(marker: Any?) { fun type(): ObjectType = NgpStatStatValueSuccess.type }
class NgpVendPlayerAuthorizationCodeErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = NgpVendPlayerAuthorizationCodeErrorType.type }
/**
 * NodeProvider exposes Node.type as an InterfaceType under all three names, so
 * NodeProvider(null).getSchemaType(), getType() and type() read one field and return the same
 * object at a given moment.
 */
class NodeProvider(marker: Any?) { fun getSchemaType(): InterfaceType = Node.type; fun getType(): InterfaceType = Node.type; fun type(): InterfaceType = Node.type }
class NrtsBillboardHiddenItemEntityTypeCompanion(marker: Any?)
/**
 * PageInfoProvider declares only type, returning PageInfo.type as an ObjectType.
 */
class PageInfoProvider(marker: Any?) { fun type(): ObjectType = PageInfo.type }
class PinotAccessibilityEmptySectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotAccessibilityEmptySectionTreatmentType.type }
/**
 * getType returns PinotAddToListButton.type as an ObjectType.
 */
class PinotAddToListButtonProvider(marker: Any?) { fun getType(): ObjectType = PinotAddToListButton.type }
class PinotAppIconEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotAppIconEntityTreatment.type }
class PinotBannerSectionTreatmentCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotBannerSectionTreatment.type }
class PinotBannerWithTrailerEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = PinotBannerWithTrailerEntityTreatment.type }
/**
 * PinotBaseActionType.TYPE is an InterfaceType reached through all three names, while
 * PinotStartGameActionTypeCompanion further down returns an ObjectType through getType alone.
 */
class PinotBaseActionTypeCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = PinotBaseActionType.TYPE; fun getType(): InterfaceType = PinotBaseActionType.TYPE; fun type(): InterfaceType = PinotBaseActionType.TYPE }
class PinotBaseBillboardEntityTreatmentProvider(marker: Any?) { fun getSchemaType(): InterfaceType = PinotBaseBillboardEntityTreatment.type; fun getType(): InterfaceType = PinotBaseBillboardEntityTreatment.type; fun type(): InterfaceType = PinotBaseBillboardEntityTreatment.type }
/**
 * All three accessors read PinotBaseSectionTreatmentType.schemaType, while the next line reads
 * PinotBaseSectionType.type and declares no type accessor.
 */
class PinotBaseSectionTreatmentCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = PinotBaseSectionTreatmentType.schemaType; fun getType(): InterfaceType = PinotBaseSectionTreatmentType.schemaType; fun type(): InterfaceType = PinotBaseSectionTreatmentType.schemaType }
/**
 * getSchemaType and getType are declared and type is not, so a call site using type with this
 * holder does not compile even though PinotBaseSectionTreatmentCompanion accepts it.
 */
class PinotBaseSectionTypeCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = PinotBaseSectionType.type; fun getType(): InterfaceType = PinotBaseSectionType.type }
class PinotBasicSearchEntityTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotBasicSearchEntityType.type }
class PinotBoxShotEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotBoxShotEntityTreatmentType.TYPE }
class PinotBoxShotWithRankEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotBoxShotWithRankEntityTreatmentType.schemaType }
class PinotBoxshotWithReminderEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotBoxshotWithReminderEntityTreatmentType.type }
class PinotButtonCompanion(marker: Any?)
/**
 * PinotButtonContainerType.type is an InterfaceType under three names; PinotButtonCompanion on the
 * line above declares none.
 */
class PinotButtonContainerTypeCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = PinotButtonContainerType.type; fun getType(): InterfaceType = PinotButtonContainerType.type; fun type(): InterfaceType = PinotButtonContainerType.type }
/**
 * PinotCalloutsEntityContainerType.TYPE is returned through getSchemaType and getType, with no
 * type accessor.
 */
class PinotCalloutsEntityContainerTypeCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = PinotCalloutsEntityContainerType.TYPE; fun getType(): InterfaceType = PinotCalloutsEntityContainerType.TYPE }
class PinotCharacterSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotCharacterSectionTreatmentType.type }
class PinotCloudAppIconBillboardEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotCloudAppIconBillboardEntityTreatmentType.schemaType }
class PinotContextualArtworkTypeCompanion(marker: Any?)
class PinotContinueWatchingEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotContinueWatchingEntityTreatment.type }
class PinotCreatorHomeEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotCreatorHomeEntityTreatmentType.TYPE }
class PinotCreatorHomeSectionProvider(marker: Any?) { fun getType(): ObjectType = PinotCreatorHomeSection.type }
class PinotCreatorHomeSectionTreatmentCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotCreatorHomeSectionTreatmentType.schemaType }
/**
 * PinotDefaultGamesSdkHomePageType.type is read through getType, while the next holder reads
 * PinotDefaultGamesSdkPageType.TYPE through getSchemaType.
 */
class PinotDefaultGamesSdkHomePageTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotDefaultGamesSdkHomePageType.type }
class PinotDefaultGamesSdkPageTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotDefaultGamesSdkPageType.TYPE }
class PinotDoubleWideBoxshotEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotDoubleWideBoxshotEntityTreatmentType.schemaType }
class PinotDownloadsForYouHeaderEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotDownloadsForYouHeaderEntityTreatmentType.type }
class PinotEclipseExtraSmallSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotEclipseExtraSmallSectionTreatmentType.type }
class PinotEclipseLargeSectionTreatmentCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotEclipseLargeSectionTreatment.type }
class PinotEclipseMediumGamesSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotEclipseMediumGamesSectionTreatmentType.type }
class PinotEclipseMediumSectionTreatmentCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotEclipseMediumSectionTreatment.type }
class PinotEclipseSmallBoxshotEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = PinotEclipseSmallBoxshotEntityTreatment.type }
/**
 * getSchemaType returns PinotEclipseSmallSectionTreatmentType.TYPE, the upper-case field among the
 * Eclipse holders, which otherwise read type.
 */
class PinotEclipseSmallSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotEclipseSmallSectionTreatmentType.TYPE }
class PinotEmptySectionTreatmentProvider(marker: Any?) { fun getSchemaType(): ObjectType = PinotEmptySectionTreatment.type }
class PinotEntityAddToListActionCompanion(marker: Any?) { fun getType(): ObjectType = PinotEntityAddToListAction.type }
/**
 * PinotEntityCollectionSectionType.type is an InterfaceType reached through getSchemaType or
 * getType.
 */
class PinotEntityCollectionSectionTypeCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = PinotEntityCollectionSectionType.type; fun getType(): InterfaceType = PinotEntityCollectionSectionType.type }
/**
 * type returns PinotEntityConnectionType.schemaType as an ObjectType, and the edge holder below
 * reads PinotEntityEdgeType.type through type the same way.
 */
class PinotEntityConnectionCompanion(marker: Any?) { fun type(): ObjectType = PinotEntityConnectionType.schemaType }
class PinotEntityEdgeTypeCompanion(marker: Any?) { fun type(): ObjectType = PinotEntityEdgeType.type }
class PinotEntityLoggingDataTypeCompanion(marker: Any?)
class PinotEntityNameListSectionCompanion(marker: Any?) { fun getType(): ObjectType = PinotEntityNameListSection.type }
class PinotEpisodicBillboardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotEpisodicBillboardEntityTreatmentType.TYPE }
class PinotExtraSmallSectionTreatmentProvider(marker: Any?) { fun getSchemaType(): ObjectType = PinotExtraSmallSectionTreatment.type }
class PinotGallerySectionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotGallerySectionType.type }
/**
 * getType returns PinotGamesSdkHomePageType.schemaType as a UnionType, while
 * PinotGamesSdkMenuPageTypeCompanion below declares no accessor.
 */
class PinotGamesSdkHomePageCompanion(marker: Any?) { fun getType(): UnionType = PinotGamesSdkHomePageType.schemaType }
class PinotGamesSdkMenuPageTypeCompanion(marker: Any?)
class PinotHawkinsButtonTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotHawkinsButtonType.type }
class PinotHorizontalArtworkWithPlaybackEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotHorizontalArtworkWithPlaybackEntityTreatment.type }
class PinotKidsFavoritesSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotKidsFavoritesSectionTreatmentType.type }
class PinotListSectionCompanion(marker: Any?) { fun getType(): ObjectType = PinotListSection.type }
class PinotMobileAppIconBillboardEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = PinotMobileAppIconBillboardEntityTreatment.type }
class PinotMobileAppIconDetailCardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotMobileAppIconDetailCardEntityTreatmentType.TYPE }
class PinotMultiColumnWithChevronSectionTreatmentProvider(marker: Any?) { fun getSchemaType(): ObjectType = PinotMultiColumnWithChevronSectionTreatment.type }
class PinotMultiHeadlineSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotMultiHeadlineSectionTreatmentType.type }
class PinotNavigateToAppStoreActionProvider(marker: Any?) { fun getType(): ObjectType = PinotNavigateToAppStoreAction.type }
class PinotNavigateToDeepLinkInsideAppActionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotNavigateToDeepLinkInsideAppActionType.type }
class PinotNavigateToEpisodesPageActionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotNavigateToEpisodesPageActionType.type }
class PinotNavigateToMyListTabActionCompanion(marker: Any?) { fun getType(): ObjectType = PinotNavigateToMyListTabAction.type }
class PinotOrientationMetadataProvider(marker: Any?)
/**
 * getType returns PinotPageRefreshActionType.type; the page update action holder two lines down
 * does the same for its own target.
 */
class PinotPageRefreshActionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotPageRefreshActionType.type }
/**
 * PinotPageTrackingInfo.type is returned as an InterfaceType through getType alone.
 */
class PinotPageTrackingInfoProvider(marker: Any?) { fun getType(): InterfaceType = PinotPageTrackingInfo.type }
class PinotPageUpdateActionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotPageUpdateActionType.type }
class PinotPlayGameBillboardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotPlayGameBillboardEntityTreatmentType.TYPE }
class PinotPlaybackButtonProvider(marker: Any?) { fun getType(): ObjectType = PinotPlaybackButton.type }
class PinotPopularSearchesListSectionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotPopularSearchesListSectionType.type }
/**
 * PinotPrePostPlayBaseSectionType.type is an InterfaceType, while the countdown and default button
 * holders below return ObjectType.
 */
class PinotPrePostPlayBaseSectionTypeCompanion(marker: Any?) { fun getType(): InterfaceType = PinotPrePostPlayBaseSectionType.type }
class PinotPrePostPlayCountdownButtonCompanion(marker: Any?) { fun getType(): ObjectType = PinotPrePostPlayCountdownButton.type }
class PinotPrePostPlayCountdownWithProgressBarButtonProvider(marker: Any?) { fun getType(): ObjectType = PinotPrePostPlayCountdownWithProgressBarButton.type }
class PinotPrePostPlayDefaultButtonTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotPrePostPlayDefaultButtonType.TYPE }
class PinotPrePostPlayExitPlayerActionProvider(marker: Any?) { fun getType(): ObjectType = PinotPrePostPlayExitPlayerAction.type }
class PinotPrelaunchBillboardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotPrelaunchBillboardEntityTreatmentType.type }
class PinotProfileSectionTreatmentCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotProfileSectionTreatmentType.schemaType }
class PinotRankedAppIconEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotRankedAppIconEntityTreatmentType.type }
class PinotRankedCardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotRankedCardEntityTreatmentType.TYPE }
class PinotReminderBillboardEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = PinotReminderBillboardEntityTreatment.type }
class PinotResumeGameActionCompanion(marker: Any?) { fun getType(): ObjectType = PinotResumeGameAction.type }
/**
 * PinotSearchHintsSectionType.TYPE is read through getType as an ObjectType.
 */
class PinotSearchHintsSectionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotSearchHintsSectionType.TYPE }
class PinotSectionConnectionTypeCompanion(marker: Any?)
class PinotSectionEdgeProvider(marker: Any?) { fun getType(): ObjectType = PinotSectionEdge.type }
/**
 * Both getType and type return PinotSectionListPageType.type as an InterfaceType.
 */
class PinotSectionListPageTypeCompanion(marker: Any?) { fun getType(): InterfaceType = PinotSectionListPageType.type; fun type(): InterfaceType = PinotSectionListPageType.type }
class PinotSectionLoggingDataCompanion(marker: Any?) { fun type(): ObjectType = PinotSectionLoggingDataType.schemaType }
/**
 * PinotSectionProvider declares no accessor, while PinotSectionEdgeProvider above returns
 * PinotSectionEdge.type.
 */
class PinotSectionProvider(marker: Any?)
class PinotSingleItemSectionCompanion(marker: Any?) { fun getType(): ObjectType = PinotSingleItemSectionType.schemaType }
class PinotSmallBoxshotEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotSmallBoxshotEntityTreatmentType.TYPE }
class PinotSmallSectionTreatmentCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotSmallSectionTreatmentType.schemaType }
class PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotSpecialLaunchBillboardEntityTreatmentType.type }
class PinotStandardBillboardEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotStandardBillboardEntityTreatment.type }
class PinotStandardBoxshotEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = PinotStandardBoxshotEntityTreatment.type }
class PinotStandardCardEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotStandardCardEntityTreatmentType.TYPE }
class PinotStandardCloudAppIconEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = PinotStandardCloudAppIconEntityTreatment.type }
class PinotStandardDestinationEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotStandardDestinationEntityTreatmentType.type }
class PinotStandardEpisodicEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotStandardEpisodicEntityTreatmentType.schemaType }
class PinotStandardMobileAppIconEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotStandardMobileAppIconEntityTreatmentType.type }
class PinotStartGameActionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotStartGameActionType.type }
class PinotSuggestionEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotSuggestionEntityTreatment.type }
class PinotSuggestionsSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotSuggestionsSectionTreatmentType.type }
/**
 * PinotTallPanelEntityTreatmentType.schemaType backs getType, while the next holder returns
 * PinotTallPanelSectionTreatmentType.type through getSchemaType.
 */
class PinotTallPanelEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotTallPanelEntityTreatmentType.schemaType }
class PinotTallPanelSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotTallPanelSectionTreatmentType.type }
class PinotTextButtonWithChevronSectionTreatmentCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotTextButtonWithChevronSectionTreatment.type }
class PinotTextCardEntityTreatmentProvider(marker: Any?) { fun getType(): ObjectType = PinotTextCardEntityTreatment.type }
class PinotTextEntityTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotTextEntityType.TYPE }
class PinotTextWithChevronButtonProvider(marker: Any?) { fun getType(): ObjectType = PinotTextWithChevronButton.type }
class PinotTitleCardWithCharacterEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotTitleCardWithCharacterEntityTreatmentType.type }
class PinotTitleSuggestionEntityTreatmentCompanion(marker: Any?) { fun getType(): ObjectType = PinotTitleSuggestionEntityTreatmentType.schemaType }
class PinotTripleWideBoxshotEntityTreatmentTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotTripleWideBoxshotEntityTreatmentType.type }
/**
 * type alone returns PinotUiEntity.type, typed as a UnionType.
 */
class PinotUiEntityCompanion(marker: Any?) { fun type(): UnionType = PinotUiEntity.type }
class PinotVerticallyOrderedMultiRowSectionTreatmentTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PinotVerticallyOrderedMultiRowSectionTreatmentType.type }
/**
 * getType returns PinotZeroItemsSectionType.TYPE as an ObjectType.
 */
class PinotZeroItemsSectionTypeCompanion(marker: Any?) { fun getType(): ObjectType = PinotZeroItemsSectionType.TYPE }
class PlayerOutcomeTypeCompanion(marker: Any?)
class PlayerPrivacyDuplicatePlayerBlockErrorTypeCompanion(marker: Any?) { fun getSchemaType(): ObjectType = PlayerPrivacyDuplicatePlayerBlockErrorType.type }
class PlayerPrivacyPlayerBlockNotFoundErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = PlayerPrivacyPlayerBlockNotFoundErrorType.type }
class PlayerPrivacySettingTypeCompanion(marker: Any?)
/**
 * getType returns PlayerPrivacyUpdatePrivacySettingSuccessType.type as an ObjectType, while
 * NGPPlayerPrivacyUpdatePrivacySettingOutcomeCompanion returns a UnionType.
 */
class PlayerPrivacyUpdatePrivacySettingSuccessTypeCompanion(marker: Any?) { fun getType(): ObjectType = PlayerPrivacyUpdatePrivacySettingSuccessType.type }
class PlayerResetPreferredLanguageErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = PlayerResetPreferredLanguageErrorType.type }
class PlayerSavePreferredLanguageSuccessTypeCompanion(marker: Any?) { fun getType(): ObjectType = PlayerSavePreferredLanguageSuccessType.type }
class PlayerSuggestHandleThrottledErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = PlayerSuggestHandleThrottledErrorType.type }
class ProfileCompanion(marker: Any?)
class ProfileIconTypeCompanion(marker: Any?)
/**
 * ProfileSwitchOutcomeType.type and, on the next line, ProgressDeleteSlotOutcomeType.type are both
 * returned as UnionType through getType.
 */
class ProfileSwitchOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = ProfileSwitchOutcomeType.type }
class ProgressDeleteSlotOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = ProgressDeleteSlotOutcomeType.type }
/**
 * ProgressSlotNotFoundErrorType.type is reachable through getType and type, unlike the checksum
 * error holder below, which has getType only.
 */
class ProgressSlotNotFoundErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = ProgressSlotNotFoundErrorType.type; fun type(): ObjectType = ProgressSlotNotFoundErrorType.type }
class ProgressSnapshotChecksumErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = ProgressSnapshotChecksumErrorType.type }
/**
 * PromotableVideoType.TYPE, in upper case, is returned as an InterfaceType through getType.
 */
class PromotableVideoTypeCompanion(marker: Any?) { fun getType(): InterfaceType = PromotableVideoType.TYPE }
class PublicIdentityProvider(marker: Any?)
class PushDeviceInfoOutputTypeCompanion(marker: Any?)
class QueryCompanion(marker: Any?)
class RegisterPushConsentResponseTypeCompanion(marker: Any?)
/**
 * SSOTokenNotRenewedType.schemaType is returned through getType; SsoTokenRenewalOutcomeCompanion
 * below is empty and SsoTokenRenewedTypeCompanion after it reads SsoTokenRenewedType.type.
 */
class SSOTokenNotRenewedCompanion(marker: Any?) { fun getType(): ObjectType = SSOTokenNotRenewedType.schemaType }
class SsoTokenRenewalOutcomeCompanion(marker: Any?)
class SsoTokenRenewedTypeCompanion(marker: Any?) { fun getType(): ObjectType = SsoTokenRenewedType.type }
/**
 * StatValueOutcomeType.type is a UnionType read through getType.
 */
class StatValueOutcomeTypeCompanion(marker: Any?) { fun getType(): UnionType = StatValueOutcomeType.type }
class SubGameProvider(marker: Any?)
class TaglineMessageProvider(marker: Any?)
class TestAllocationTypeCompanion(marker: Any?)
class UPIConfigurationOutcomeProvider(marker: Any?)
/**
 * UPIHandleErrorType.TYPE is an InterfaceType under getSchemaType and getType, while the
 * moderation and unavailable error holders below return ObjectType through getType.
 */
class UPIHandleErrorTypeCompanion(marker: Any?) { fun getSchemaType(): InterfaceType = UPIHandleErrorType.TYPE; fun getType(): InterfaceType = UPIHandleErrorType.TYPE }
class UPIHandleModerationErrorProvider(marker: Any?) { fun getType(): ObjectType = UPIHandleModerationError.type }
class UPIHandleUnavailableErrorProvider(marker: Any?) { fun getType(): ObjectType = UPIHandleUnavailableError.type }
/**
 * UnifiedEntity.type is returned as an InterfaceType through getType only.
 */
class UnifiedEntityProvider(marker: Any?) { fun getType(): InterfaceType = UnifiedEntity.type }
/**
 * getType returns UpiHandleAvailableType.type, while UpiHandleConfigurationCompanion on the next
 * line uses type instead.
 */
class UpiHandleAvailableTypeCompanion(marker: Any?) { fun getType(): ObjectType = UpiHandleAvailableType.type }
class UpiHandleConfigurationCompanion(marker: Any?) { fun type(): ObjectType = UpiHandleConfiguration.type }
/**
 * UpiHandleTypeCompanion declares no accessor, unlike UpiHandleAvailableTypeCompanion and
 * UpiHandleUnavailableTypeCompanion.
 */
class UpiHandleTypeCompanion(marker: Any?)
class UpiHandleUnavailableTypeCompanion(marker: Any?) { fun getType(): ObjectType = UpiHandleUnavailableType.type }
class UpiHandleValidationErrorTypeCompanion(marker: Any?) { fun getType(): ObjectType = UpiHandleValidationErrorType.type }
/**
 * UpiSetHandleSuccessType.type is returned as an ObjectType through getType.
 */
class UpiSetHandleSuccessTypeCompanion(marker: Any?) { fun getType(): ObjectType = UpiSetHandleSuccessType.type }
/**
 * UriTypeCompanion has an empty body and gives no descriptor.
 */
class UriTypeCompanion(marker: Any?)
/**
 * getType returns VendPlayerAuthorizationCodeSuccessType.type, the same accessor name that
 * NgpVendPlayerAuthorizationCodeErrorTypeCompanion uses.
 */
class VendPlayerAuthorizationCodeSuccessTypeCompanion(marker: Any?) { fun getType(): ObjectType = VendPlayerAuthorizationCodeSuccessType.type }
/**
 * getType returns VideoTextEvidenceType.type as an InterfaceType, read from the field at call time
 * with nothing kept from the marker.
 */
class VideoTextEvidenceTypeCompanion(marker: Any?) { fun getType(): InterfaceType = VideoTextEvidenceType.type }
