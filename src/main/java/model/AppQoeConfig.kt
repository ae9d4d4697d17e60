package model

/** The client configuration's QoE part: its feature flags. */
class AppQoeConfig(private val featureFlags: List<FeatureFlag>?) {
    fun getFeatureFlags(): List<FeatureFlag>? = featureFlags
}
