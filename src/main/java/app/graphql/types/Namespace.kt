package app.graphql.types

/** The feature that a client feature flag switches. */
enum class Namespace { SOCIAL, UNKNOWN__ }
