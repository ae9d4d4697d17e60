package app.graphql.types

/** Where the SDK goes after sign-in, as the client configuration sets it. */
enum class PostLoginNavigation { NONE }
