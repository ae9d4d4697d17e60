package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class ArtworkFeatures(
  val graybox: Optional<Boolean?> = Optional.Absent,
  val suppressTop10Badge: Optional<Boolean?> = Optional.Absent,
  val tone: Optional<ScalarId?> = Optional.Absent,
  val fallbackStrategy: Optional<Any?> = Optional.Absent,
  val brandSizeBoost: Optional<StringValue?> = Optional.Absent,
  val brandPadGravity: Optional<ScalarUrl?> = Optional.Absent,
  val brandLogoAlign: Optional<ScalarValue?> = Optional.Absent,
  val enableLockBadgeChecks: Optional<Boolean?> = Optional.Absent,
  val forceGenreBranding: Optional<TitleCategory?> = Optional.Absent,
  val gradient: Optional<ScalarValueC?> = Optional.Absent,
  val bottomBadgeLiveNow: Optional<Boolean?> = Optional.Absent,
  val disableBottomBadgeLive: Optional<Boolean?> = Optional.Absent,
  val enableAvifFormatTest: Optional<Boolean?> = Optional.Absent,
  val kidsBrandRealignment: Optional<Boolean?> = Optional.Absent,
  val tvuiCapability: Optional<Nothing?> = Optional.Absent,
  val preferNonWebpForOriginals: Optional<Boolean?> = Optional.Absent,
  val badgeText: Optional<ScalarValue?> = Optional.Absent,
  val roundedCorners: Optional<StringWrapperA?> = Optional.Absent,
  val boxartForceUnbranded: Optional<Boolean?> = Optional.Absent,
  val iconIdentifier: Optional<RecurringStateAdapter?> = Optional.Absent,
  val performNewContentCheck: Optional<Boolean?> = Optional.Absent,
  val disableBottomBadgeInteractiveTrivia: Optional<Boolean?> = Optional.Absent,
  val disablePersonalization: Optional<Boolean?> = Optional.Absent,
  val identifier: Optional<DeviceTokenValue?> = Optional.Absent,
)
