package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.ArtworkFeatures
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * With every field absent, no key is written, and the caller's object wrapper produces an empty
 * object {}.
 */
internal object BrandSettingsAdapter : Adapter<ArtworkFeatures> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkFeatures {
    throw AdapterErrors.unsupportedInput(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  /**
   * Each field is written only when Present. Absent leaves the key out. Present(null) on a
   * nullable adapter writes an explicit null. Keys come out in this fixed order. The caller opens
   * and closes the enclosing object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkFeatures,
  ) {
    if (value.graybox is Optional.Present) {
      // Exactly one value must follow each writer.name, or the object is left malformed.
      // Adapters.present only unwraps the Optional and hands its content to the inner adapter.
      writer.name("graybox")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.graybox)
    }
    if (value.suppressTop10Badge is Optional.Present) {
      writer.name("suppressTop10Badge")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.suppressTop10Badge)
    }
    if (value.tone is Optional.Present) {
      writer.name("tone")
      // A custom scalar adapter used here must write a single bare value with no key of its own,
      // as StringValueAdapter does.
      Adapters.present(Adapters.nullable(ScalarIdAdapter)).toJson(writer, customScalarAdapters, value.tone)
    }
    if (value.fallbackStrategy is Optional.Present) {
      writer.name("fallbackStrategy")
      Adapters.present(Adapters.nullable(UrlKey)).toJson(writer, customScalarAdapters, value.fallbackStrategy)
    }
    if (value.brandSizeBoost is Optional.Present) {
      writer.name("brandSizeBoost")
      Adapters.present(Adapters.nullable(StringValueAdapter)).toJson(writer, customScalarAdapters, value.brandSizeBoost)
    }
    if (value.brandPadGravity is Optional.Present) {
      writer.name("brandPadGravity")
      Adapters.present(Adapters.nullable(ScalarUrlAdapter)).toJson(writer, customScalarAdapters, value.brandPadGravity)
    }
    if (value.brandLogoAlign is Optional.Present) {
      writer.name("brandLogoAlign")
      Adapters.present(Adapters.nullable(ScalarValueAdapter)).toJson(writer, customScalarAdapters, value.brandLogoAlign)
    }
    if (value.enableLockBadgeChecks is Optional.Present) {
      writer.name("enableLockBadgeChecks")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.enableLockBadgeChecks)
    }
    if (value.forceGenreBranding is Optional.Present) {
      writer.name("forceGenreBranding")
      Adapters.present(Adapters.nullable(StringScalarAdapter)).toJson(writer, customScalarAdapters, value.forceGenreBranding)
    }
    if (value.gradient is Optional.Present) {
      writer.name("gradient")
      Adapters.present(Adapters.nullable(ScalarValueAdapterC)).toJson(writer, customScalarAdapters, value.gradient)
    }
    if (value.bottomBadgeLiveNow is Optional.Present) {
      writer.name("bottomBadgeLiveNow")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.bottomBadgeLiveNow)
    }
    if (value.disableBottomBadgeLive is Optional.Present) {
      writer.name("disableBottomBadgeLive")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.disableBottomBadgeLive)
    }
    if (value.enableAvifFormatTest is Optional.Present) {
      writer.name("enableAvifFormatTest")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.enableAvifFormatTest)
    }
    if (value.kidsBrandRealignment is Optional.Present) {
      writer.name("kidsBrandRealignment")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.kidsBrandRealignment)
    }
    if (value.tvuiCapability is Optional.Present) {
      writer.name("tvuiCapability")
      // InputOnlyAdapterE2 takes Nothing, so this field can only be absent or Present(null). When
      // Present it always writes "tvuiCapability": null.
      Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterE2))).toJson(writer, customScalarAdapters, value.tvuiCapability)
    }
    if (value.preferNonWebpForOriginals is Optional.Present) {
      writer.name("preferNonWebpForOriginals")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.preferNonWebpForOriginals)
    }
    if (value.badgeText is Optional.Present) {
      writer.name("badgeText")
      Adapters.present(Adapters.nullable(CustomScalarAdapter)).toJson(writer, customScalarAdapters, value.badgeText)
    }
    if (value.roundedCorners is Optional.Present) {
      writer.name("roundedCorners")
      Adapters.present(Adapters.nullable(StringWrapperAdapterA)).toJson(writer, customScalarAdapters, value.roundedCorners)
    }
    if (value.boxartForceUnbranded is Optional.Present) {
      writer.name("boxartForceUnbranded")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.boxartForceUnbranded)
    }
    if (value.iconIdentifier is Optional.Present) {
      writer.name("iconIdentifier")
      Adapters.present(Adapters.nullable(StringWrapperAdapterB)).toJson(writer, customScalarAdapters, value.iconIdentifier)
    }
    if (value.performNewContentCheck is Optional.Present) {
      writer.name("performNewContentCheck")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.performNewContentCheck)
    }
    if (value.disableBottomBadgeInteractiveTrivia is Optional.Present) {
      writer.name("disableBottomBadgeInteractiveTrivia")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.disableBottomBadgeInteractiveTrivia)
    }
    if (value.disablePersonalization is Optional.Present) {
      writer.name("disablePersonalization")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.disablePersonalization)
    }
    if (value.identifier is Optional.Present) {
      writer.name("identifier")
      Adapters.present(Adapters.nullable(TokenValueAdapter)).toJson(writer, customScalarAdapters, value.identifier)
    }
  }
}
