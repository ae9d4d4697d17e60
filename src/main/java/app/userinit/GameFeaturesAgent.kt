package app.userinit

/** The agent registered as "GameFeaturesAgent" that holds the game's features; nothing in the build registers one yet. */
interface GameFeaturesAgent {
    val features: Any?
}
