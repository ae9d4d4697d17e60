package app.graphql.types

/** The SDK's home screen as the client configuration sets it. */
enum class HomeExperience { OFFLINE_MENU }
