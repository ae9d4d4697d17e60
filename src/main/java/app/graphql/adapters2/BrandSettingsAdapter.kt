/*
 * Turns an ArtworkFeatures input value into the fields of a JSON object for a GraphQL request, and
 * refuses to parse one from a response. toJson visits the fields in a fixed order, and each field
 * is an Optional, so only Present ones produce a key and the output carries exactly what the
 * caller set. Each value is handed to an adapter chosen for its field and wrapped with present()
 * to unwrap the Optional. Non-boolean fields also get nullable(), so a value that was set to null
 * still appears as JSON null.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.ArtworkFeatures
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BrandSettingsAdapter : Adapter<ArtworkFeatures> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkFeatures {
    // Reading is rejected by throwing the error from AdapterErrors.unsupportedInput, so this
    // adapter only works in the request direction.
    throw AdapterErrors.unsupportedInput(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  /**
   * Writes name/value pairs without calling beginObject or endObject, so the caller has to open
   * and close the enclosing object. The order of the checks below is the order the keys appear in
   * the JSON.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkFeatures,
  ) {
    // Example: graybox = Optional.Present(true) with every other field Absent yields just
    // "graybox": true. Optional.Present(null) yields "graybox": null, and Absent leaves the key
    // out.
    if (value.graybox is Optional.Present) {
      writer.name("graybox")
      // NullableBooleanAdapter already accepts null, which is why the boolean fields skip the
      // extra nullable() wrapper that the other fields use.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.graybox)
    }
    if (value.suppressTop10Badge is Optional.Present) {
      writer.name("suppressTop10Badge")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.suppressTop10Badge)
    }
    if (value.tone is Optional.Present) {
      writer.name("tone")
      ScalarIdAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tone)
    }
    if (value.fallbackStrategy is Optional.Present) {
      writer.name("fallbackStrategy")
      UrlKey.nullable().present().toJson(writer, customScalarAdapters, value.fallbackStrategy)
    }
    if (value.brandSizeBoost is Optional.Present) {
      writer.name("brandSizeBoost")
      // StringValueAdapter writes the value's rawValue as a bare JSON value, so brandSizeBoost
      // ends up as a plain value under its key.
      StringValueAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandSizeBoost)
    }
    if (value.brandPadGravity is Optional.Present) {
      writer.name("brandPadGravity")
      ScalarUrlAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandPadGravity)
    }
    if (value.brandLogoAlign is Optional.Present) {
      writer.name("brandLogoAlign")
      ScalarValueAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandLogoAlign)
    }
    if (value.enableLockBadgeChecks is Optional.Present) {
      writer.name("enableLockBadgeChecks")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableLockBadgeChecks)
    }
    if (value.forceGenreBranding is Optional.Present) {
      writer.name("forceGenreBranding")
      TitleCategoryAdapter.nullable().present().toJson(writer, customScalarAdapters, value.forceGenreBranding)
    }
    if (value.gradient is Optional.Present) {
      writer.name("gradient")
      ScalarValueAdapterC.nullable().present().toJson(writer, customScalarAdapters, value.gradient)
    }
    if (value.bottomBadgeLiveNow is Optional.Present) {
      writer.name("bottomBadgeLiveNow")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bottomBadgeLiveNow)
    }
    if (value.disableBottomBadgeLive is Optional.Present) {
      writer.name("disableBottomBadgeLive")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.disableBottomBadgeLive)
    }
    if (value.enableAvifFormatTest is Optional.Present) {
      writer.name("enableAvifFormatTest")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableAvifFormatTest)
    }
    if (value.kidsBrandRealignment is Optional.Present) {
      writer.name("kidsBrandRealignment")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.kidsBrandRealignment)
    }
    // InputOnlyAdapterE2 is typed over Nothing, so its toJson cannot receive a real value. Because
    // nullable() sits outside obj(), a Present null is written as JSON null without entering that
    // adapter or opening an object.
    if (value.tvuiCapability is Optional.Present) {
      writer.name("tvuiCapability")
      InputOnlyAdapterE2.obj().nullable().present().toJson(writer, customScalarAdapters, value.tvuiCapability)
    }
    if (value.preferNonWebpForOriginals is Optional.Present) {
      writer.name("preferNonWebpForOriginals")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.preferNonWebpForOriginals)
    }
    if (value.badgeText is Optional.Present) {
      writer.name("badgeText")
      CustomScalarAdapter.nullable().present().toJson(writer, customScalarAdapters, value.badgeText)
    }
    if (value.roundedCorners is Optional.Present) {
      writer.name("roundedCorners")
      StringWrapperAdapterA.nullable().present().toJson(writer, customScalarAdapters, value.roundedCorners)
    }
    if (value.boxartForceUnbranded is Optional.Present) {
      writer.name("boxartForceUnbranded")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.boxartForceUnbranded)
    }
    if (value.iconIdentifier is Optional.Present) {
      writer.name("iconIdentifier")
      StringWrapperAdapterB.nullable().present().toJson(writer, customScalarAdapters, value.iconIdentifier)
    }
    if (value.performNewContentCheck is Optional.Present) {
      writer.name("performNewContentCheck")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.performNewContentCheck)
    }
    if (value.disableBottomBadgeInteractiveTrivia is Optional.Present) {
      writer.name("disableBottomBadgeInteractiveTrivia")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.disableBottomBadgeInteractiveTrivia)
    }
    if (value.disablePersonalization is Optional.Present) {
      writer.name("disablePersonalization")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.disablePersonalization)
    }
    if (value.identifier is Optional.Present) {
      writer.name("identifier")
      // As with the other non-boolean fields, TokenValueAdapter only sees non-null values, because
      // nullable() handles null before delegating.
      TokenValueAdapter.nullable().present().toJson(writer, customScalarAdapters, value.identifier)
    }
  }
}
