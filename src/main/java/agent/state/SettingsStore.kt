/*
 * Stores a feature configuration as JSON in preferences and reads it back, filling any field
 * missing from the stored JSON with built-in defaults. load reads and parses the stored string on
 * every call, while the settings getter keeps the first load in cached so later reads skip
 * preferences. save writes JSON but leaves cached unchanged, so settings keeps returning the
 * earlier value until cached is reassigned. Serialization and parse errors are logged and do not
 * propagate: load falls back to the defaults and save drops the write.
 */
package agent.state

import android.content.Context
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.Log
import app.graphql.types.PostLoginNavigation
import app.graphql.types.HomeExperience
import app.graphql.types.Namespace
import model.AchievementUnlockSuccess
import model.AndroidSdkConfig
import model.AppQoeConfig
import model.ClientFeatureConfig
import model.FeatureFlag

/**
 * Settings store for feature configuration management.
 */
class SettingsStore(private val context: Context) {
    
    /**
     * Reading this before the settings getter or an explicit assignment has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cached: ClientFeatureConfig
    val settings: ClientFeatureConfig
        get() {
            if (::cached.isInitialized) return cached
            cached = load()
            return cached
        }

    /**
     * A null config is ignored, with nothing written or logged.
     */
    fun save(settings: ClientFeatureConfig?) {
        if (settings == null) return
        try {
            val json = JsonUtils.gson.toJson(settings)
            Log.debug(UserStatusHandler.decodeString(""), "$TAG$json")
            PreferenceStore.putString(context, UserStatusHandler.decodeString(""), json)
        } catch (e: Exception) {
            errorLogger.log(UserStatusHandler.decodeString("") + settings, e)
        }
    }

    fun load(): ClientFeatureConfig {
        val json = PreferenceStore.getString(context, UserStatusHandler.decodeString(""), null)
        // A missing or empty stored string means nothing was saved, so the defaults are returned.
        return if (json.isNullOrEmpty()) {
            defaults
        } else {
            val log = TAG + json
            Log.debug(UserStatusHandler.decodeString(""), log)
            try {
                // Keys missing from the JSON leave the matching fields null after Gson parses it,
                // and merge then fills them in.
                val config = JsonUtils.gson.fromJson(json, ClientFeatureConfig::class.java)
                merge(config, defaults)
            } catch (e: Exception) {
                errorLogger.log(UserStatusHandler.decodeString("") + json, e)
                defaults
            }
        }
    }

    companion object {
        val TAG = UserStatusHandler.decodeString("")
        val errorLogger = ErrorLogger()
        
        // Default settings used when nothing valid is stored
        private val defaults = ClientFeatureConfig(
            AchievementUnlockSuccess(false, false, false, null),
            AndroidSdkConfig(100, 0, 0, 0, 0, 0),
            HomeExperience.OFFLINE_MENU,
            PostLoginNavigation.NONE,
            false,
            false,
            true,
            true,
            AppQoeConfig(listOf(FeatureFlag(Namespace.SOCIAL, false)))
        )

        /**
         * Each field takes the stored value when it is non-null and otherwise the fallback's
         * value. achievementUnlockSuccess is merged field by field against defaults instead of
         * fallback. For example, stored enabled=true with visible=null gives enabled=true and
         * visible=false. A null stored object is replaced by the whole default one.
         */
        fun merge(input: ClientFeatureConfig, fallback: ClientFeatureConfig): ClientFeatureConfig {
            val unlockSuccess = input.achievementUnlockSuccess?.let { stored ->
                val default = defaults.achievementUnlockSuccess!!
                AchievementUnlockSuccess(
                    stored.enabled ?: default.enabled,
                    stored.visible ?: default.visible,
                    stored.active ?: default.active,
                    stored.items ?: default.items
                )
            } ?: defaults.achievementUnlockSuccess
            
            return ClientFeatureConfig(
                unlockSuccess,
                input.androidSdkConfig ?: fallback.androidSdkConfig,
                input.homeExperience ?: fallback.homeExperience,
                input.postLoginNavigation ?: fallback.postLoginNavigation,
                input.isEnabled ?: fallback.isEnabled,
                input.isSynced ?: fallback.isSynced,
                input.isAvailable ?: fallback.isAvailable,
                input.isVisible ?: fallback.isVisible,
                input.appQoeConfig ?: fallback.appQoeConfig
            )
        }
    }
}
