/*
 * Builds the per-treatment capability input for Apollo requests: every field is an Apollo Optional
 * that defaults to Optional.Absent, so a caller sets only the treatments it supports and the rest
 * stay unset. Optional.Absent is Apollo's marker for an omitted value, distinct from
 * Optional.Present(null), and the two compare unequal in this data class's generated equals. Most
 * fields carry a Boolean; pinotBillboard, pinotStandard and pinotMultiHeadline carry structured
 * values instead.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * For example, PinotCapabilitiesBySectionTreatmentInput(pinotBanner = Optional.Present(true))
 * leaves every other field Absent; the secondary constructor likewise sets only
 * pinotMultiHeadline, pinotStandard and pinotBillboard, leaving all others Absent.
 */
data class PinotCapabilitiesBySectionTreatmentInput(
  val pinotBanner: Optional<Boolean> = Optional.Absent,
  val pinotBillboard: Optional<HiddenEntities?> = Optional.Absent,
  val pinotCharacter: Optional<Boolean> = Optional.Absent,
  val pinotCreatorHome: Optional<Boolean> = Optional.Absent,
  val irmaCreatorHome: Optional<Boolean> = Optional.Absent,
  val pinotKidsFavorites: Optional<Boolean> = Optional.Absent,
  val pinotMultiColumnWithChevron: Optional<Boolean> = Optional.Absent,
  val pinotReminderHoverSoon: Optional<Boolean> = Optional.Absent,
  val pinotStandard: Optional<BaseUnion?> = Optional.Absent,
  val pinotSuggestions: Optional<Boolean> = Optional.Absent,
  val pinotTallPanel: Optional<Boolean> = Optional.Absent,
  val pinotTextButtonWithChevron: Optional<Boolean> = Optional.Absent,
  val pinotTrailers: Optional<Boolean> = Optional.Absent,
  val pinotMultiHeadline: Optional<BaseInput2?> = Optional.Absent,
  val pinotEmpty: Optional<Boolean> = Optional.Absent,
  val pinotContinueWatching: Optional<Boolean> = Optional.Absent,
  val pinotEclipseLarge: Optional<Boolean> = Optional.Absent,
  val pinotEclipseMedium: Optional<Boolean> = Optional.Absent,
  val pinotEclipseMediumGames: Optional<Boolean> = Optional.Absent,
  val pinotEclipseSmall: Optional<Boolean> = Optional.Absent,
  val pinotEclipseExtraSmall: Optional<Boolean> = Optional.Absent,
  val pinotSmall: Optional<Boolean> = Optional.Absent,
  val pinotExtraSmall: Optional<Boolean> = Optional.Absent,
  val pinotVerticallyOrderedMultiRow: Optional<Boolean> = Optional.Absent,
  val pinotAccessibilityEmpty: Optional<Boolean> = Optional.Absent
) {
  /** The home and menu queries' names: a section treatment's nodes (multi-headline), behavior (standard) and sections (billboard). */
  constructor(nodes: Optional<BaseInput2?> = Optional.Absent, behavior: Optional<BaseWrapper3?> = Optional.Absent, sections: Optional<HiddenEntities?> = Optional.Absent) :
    this(pinotBillboard = sections, pinotStandard = behavior, pinotMultiHeadline = nodes)
}
