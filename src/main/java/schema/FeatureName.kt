package schema

/** A server-side feature that a client feature flag switches. */
enum class FeatureName { SOCIAL }
