/*
 * Holds a nullable list of feature flags; null and empty are distinct.
 */
package model

data class AppQoeConfig(val entitlements: List<FeatureFlag>?)
