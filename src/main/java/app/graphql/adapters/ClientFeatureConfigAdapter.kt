/*
 * Converts ClientFeatureConfig between GraphQL JSON and the model, covering nine feature settings
 * that are all optional. Every field is read through a nullable adapter and none is forced with
 * !!, so a missing field or a JSON null becomes null. fromJson collects the values in local
 * variables and then builds the object by position. writeValue writes all nine names in a fixed
 * order and emits JSON null for absent values. The JSON names differ from the model property
 * names, so each name must stay paired with its property in both directions.
 */
package app.graphql.adapters

import app.graphql.adapters2.StringWrapperAdapterC as HomeExperienceAdapter
import app.graphql.adapters2.PostLoginNavigationAdapter
import model.AchievementUnlockSuccess
import model.AndroidSdkConfig
import model.AppQoeConfig
import model.ClientFeatureConfig
import app.graphql.types.HomeExperience
import app.graphql.types.PostLoginNavigation
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
object ClientFeatureConfigAdapter : com.apollographql.apollo3.api.Adapter<ClientFeatureConfig> {
  /**
   * The index of each name is the branch number in fromJson, so reordering or inserting names
   * means renumbering the when branches to match.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "androidSdkConfig",
    "appQoeConfig",
    "ngpHomeExperience",
    "ngpPostLoginNavigation",
    "isRemoteDebugLoggerEnabled",
    "isPlayerAttributionEnabled",
    "isLegacyGamerProfileIdSupported",
    "isLegacyGamerAccessTokenSupported",
    "ngpFeatureEntitlements"
  )

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      ClientFeatureConfig {
    var androidSdkConfig: AchievementUnlockSuccess? = null
    var appQoeConfig: AndroidSdkConfig? = null
    var ngpHomeExperience: HomeExperience? = null
    var ngpPostLoginNavigation: PostLoginNavigation? = null
    var isRemoteDebugLoggerEnabled: Boolean? = null
    var isPlayerAttributionEnabled: Boolean? = null
    var isLegacyGamerProfileIdSupported: Boolean? = null
    var isLegacyGamerAccessTokenSupported: Boolean? = null
    var ngpFeatureEntitlements: AppQoeConfig? = null

    // The loop stops at the first selectName result that is not 0 through 8; any setting not read
    // by then stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps the object adapter, and nullable() lets a JSON null pass through as null
        // instead of being parsed as an object.
        0 -> androidSdkConfig = DeviceLogoutSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> appQoeConfig = PerfSamplingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> ngpHomeExperience = HomeExperienceAdapter.nullable().fromJson(reader, customScalarAdapters)
        // The adapter's result is cast to PostLoginNavigation?; a value of another type would fail
        // with ClassCastException.
        3 -> ngpPostLoginNavigation = PostLoginNavigationAdapter.nullable().fromJson(reader, customScalarAdapters) as PostLoginNavigation?
        4 -> isRemoteDebugLoggerEnabled = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> isPlayerAttributionEnabled = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> isLegacyGamerProfileIdSupported = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> isLegacyGamerAccessTokenSupported = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> ngpFeatureEntitlements = EntitlementsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Arguments are passed by position, so this order must match the parameter order of the
    // ClientFeatureConfig constructor.
    return ClientFeatureConfig(
      androidSdkConfig,
      appQoeConfig,
      ngpHomeExperience,
      ngpPostLoginNavigation,
      isRemoteDebugLoggerEnabled,
      isPlayerAttributionEnabled,
      isLegacyGamerProfileIdSupported,
      isLegacyGamerAccessTokenSupported,
      ngpFeatureEntitlements
    )
  }

  fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ClientFeatureConfig) {
    // For example, "androidSdkConfig" is written from value.achievementUnlockSuccess and
    // "ngpFeatureEntitlements" from value.appQoeConfig, which mirrors the local variable that
    // fromJson fills for each name.
    writer.name("androidSdkConfig")
    DeviceLogoutSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.achievementUnlockSuccess)
    writer.name("appQoeConfig")
    PerfSamplingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)
    writer.name("ngpHomeExperience")
    HomeExperienceAdapter.nullable().toJson(writer, customScalarAdapters, value.homeExperience)
    writer.name("ngpPostLoginNavigation")
    PostLoginNavigationAdapter.nullable().toJson(writer, customScalarAdapters, value.postLoginNavigation)
    writer.name("isRemoteDebugLoggerEnabled")
    // NullableBooleanAdapter writes null when isEnabled is null, so the name is still emitted with
    // a JSON null value.
    com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    writer.name("isPlayerAttributionEnabled")
    com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSynced)
    writer.name("isLegacyGamerProfileIdSupported")
    com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
    writer.name("isLegacyGamerAccessTokenSupported")
    com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVisible)
    writer.name("ngpFeatureEntitlements")
    EntitlementsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.appQoeConfig)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ClientFeatureConfig) {
    writeValue(writer, customScalarAdapters, value)
  }
}
