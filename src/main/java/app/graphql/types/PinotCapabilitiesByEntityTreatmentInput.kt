/*
 * Describes one GraphQL input object built for Apollo Kotlin requests. It has a long run of
 * treatment entries, each an Optional of MercuryContentSupported, then three wrapper-typed fields
 * at the end. Every field defaults to Optional.Absent, which Apollo leaves out of the serialized
 * input. A caller therefore builds the object by naming only the entries it wants to send.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * Being a data class, it gets value equality, hashCode and copy over every field. Build it with
 * named arguments, since a positional call depends on the exact field order and silently shifts
 * values if that order changes. The treatment entries take a non-null type argument, so Present
 * must carry a real MercuryContentSupported and cannot express an explicit null. The last three
 * fields allow Present(null), which is sent as null and differs from Absent, where the field is
 * omitted. For example, passing only pinotBoxShot = Optional.Present(v) sends that one field.
 * Calling copy(action = Optional.Present(null)) on the result keeps pinotBoxShot and adds action
 * as an explicit null.
 */
data class PinotCapabilitiesByEntityTreatmentInput(
  val pinotAppIcon: Optional<MercuryContentSupported> = Optional.Absent,
  val irmaAppIcon: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotAppIconBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotPlayGameBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotAwardsBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotBannerWithTrailer: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotBoxshotWithReminder: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotBoxShot: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotStandardBoxshot: Optional<MercuryContentSupported> = Optional.Absent,
  val irmaBoxShot: Optional<MercuryContentSupported> = Optional.Absent,
  val irmaStandardBoxshot: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotBoxShotWithRank: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotRankedAppIcon: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotRankedBoxshot: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotCharacterCircle: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotContinueWatching: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotDoubleWideBoxshot: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotDownloadsForYouHeader: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotEpisodicBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotHorizontalArtworkWithPlayback: Optional<MercuryContentSupported> = Optional.Absent,
  val irmaHorizontalArtworkWithPlayback: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotMobileAppIconDetailCard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotStandardBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotReminderBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotMobileAppIconBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotCloudAppIconBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotSuggestion: Optional<MercuryContentSupported> = Optional.Absent,
  val irmaSuggestion: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotTallPanel: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotTitleCardWithCharacter: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotTrailerWithAppIcon: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotTripleWideBoxshot: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotPausedPlaybackAd: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotEclipseSmallBoxshot: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotPrelaunchBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotSpecialLaunchBillboard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotEclipseExtraSmallContinueWatching: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotSmallBoxshot: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotTextCard: Optional<MercuryContentSupported> = Optional.Absent,
  val CREX_pinotConversationalCard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotStandardCard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotRankedCard: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotStandardDestination: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotStandardEpisodic: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotStandardMobileAppIcon: Optional<MercuryContentSupported> = Optional.Absent,
  val pinotStandardCloudAppIcon: Optional<MercuryContentSupported> = Optional.Absent,
  // The home and menu queries' capabilities: the entity kinds handled, their capabilities and actions.
  val entityKinds: Optional<BaseWrapper?> = Optional.Absent,
  val capabilities: Optional<EntityKindsWrapper?> = Optional.Absent,
  val action: Optional<CapabilitiesValue?> = Optional.Absent,
)
