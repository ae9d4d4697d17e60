package app.drm.cipher

import app.backoff.BackoffPolicy

/**
 * Policy that governs how to compute backoff delays for retrying.
 * */
class BackoffPolicies private constructor() {
    /**
     * Builds the default backoff policy.
     * */
    private fun defaultConfig(): BackoffPolicy = BackoffPolicy(
        initialMillis = 1000,
        randomness = 0.5,
        growthFactor = 2.0,
        maxDelayMillis = 60 * 1000,
        resetDelayMillis = 15 * 60 * 1000
    )
}
