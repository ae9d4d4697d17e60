package model

import schema.FeatureName

/** A feature's on/off flag in the client configuration. */
class FeatureFlag(private val name: FeatureName?, private val on: Boolean?) {
    fun category(): FeatureName? = name

    fun enabled(): Boolean? = on
}
